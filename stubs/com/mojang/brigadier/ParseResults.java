// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.Map;

/**
 * How far a command line was parsed: the nodes matched from the root on, the reader stopped where
 * parsing stopped (at the end when the whole line matched), and the errors of the arguments that
 * failed to parse there.
 */
public class ParseResults<S> {
    /** One matched node, where its token lies in the line, and the arguments parsed up to it. */
    record ParsedNode<S>(CommandNode<S> node, int start, int end, Map<String, Object> arguments) {
    }

    final S source;
    final List<ParsedNode<S>> nodes;
    private final StringReader reader;
    private final Map<CommandNode<S>, CommandSyntaxException> exceptions;

    ParseResults(S source, List<ParsedNode<S>> nodes, StringReader reader,
            Map<CommandNode<S>, CommandSyntaxException> exceptions) {
        this.source = source;
        this.nodes = List.copyOf(nodes);
        this.reader = reader;
        this.exceptions = Map.copyOf(exceptions);
    }

    public ImmutableStringReader getReader() {
        return reader;
    }

    public Map<CommandNode<S>, CommandSyntaxException> getExceptions() {
        return exceptions;
    }

    /** The context a command at the last matched node runs with. */
    public CommandContext<S> getContext() {
        return new CommandContext<>(source, lastNode().arguments());
    }

    ParsedNode<S> lastNode() {
        return nodes.get(nodes.size() - 1);
    }
}
