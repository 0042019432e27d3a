// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

/** What a command sees when it runs: its source, the line and the arguments parsed from it. */
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = new HashMap<>(arguments);
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        if (!clazz.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as "
                    + value.getClass().getSimpleName() + ", not " + clazz.getSimpleName());
        }
        return clazz.cast(value);
    }
}
