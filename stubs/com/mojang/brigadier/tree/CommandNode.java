// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A node of the command tree: a name, children by name, a command to run and a requirement. */
public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    /**
     * Reads this node's token at the reader's cursor. Returns false (reader untouched) when a literal
     * does not match; puts an argument's value into {@code arguments}; throws when an argument is bad.
     */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException;

    public Command<S> getCommand() {
        return command;
    }

    /** A node whose requirement fails is invisible to that source. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Collection<CommandNode<S>> getChildren() {
        return Collections.unmodifiableCollection(children.values());
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** Adds a child; a child with the same name is merged (its command replaced, its children added). */
    public void addChild(CommandNode<S> node) {
        // A RootCommandNode is accepted here as a child; Brigadier throws
        // UnsupportedOperationException.
        CommandNode<S> existing = children.get(node.getName());
        if (existing == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.getCommand() != null) {
            existing.command = node.getCommand();
        }
        for (CommandNode<S> child : node.getChildren()) {
            existing.addChild(child);
        }
    }
}
