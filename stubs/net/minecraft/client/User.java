// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client;

/**
 * The signed-in player's account; only the name is kept.
 */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    /** getName */
    public String m_92546_() {
        return name;
    }
}
