// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

/** Text of an error or tooltip. */
public interface Message {
    String getString();
}
