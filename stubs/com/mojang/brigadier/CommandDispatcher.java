// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.ParseResults.ParsedNode;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Holds the command tree, parses lines against it, runs them and completes them. Tokens are
 * separated by single spaces; a leading "/" is the caller's to strip.
 */
public class CommandDispatcher<S> {
    private static final BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;

    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds a command; a second registration of the same literal merges into the first. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /**
     * Runs the command of the last matched node. When the line was not fully matched: the one
     * argument error if there is exactly one, else "Unknown or incomplete command" when no command
     * name matched and "Incorrect argument for command" after it; when the last node has no command,
     * "Unknown or incomplete command". The cursor is where parsing stopped.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        ImmutableStringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            if (parse.nodes.size() == 1) {
                throw ERRORS.dispatcherUnknownCommand().createWithContext(reader);
            }
            throw ERRORS.dispatcherUnknownArgument().createWithContext(reader);
        }
        Command<S> command = parse.lastNode().node().getCommand();
        if (command == null) {
            throw ERRORS.dispatcherUnknownCommand().createWithContext(reader);
        }
        return command.run(parse.getContext());
    }

    public ParseResults<S> parse(String input, S source) {
        List<ParsedNode<S>> start = List.of(new ParsedNode<>(root, 0, 0, Map.of()));
        return parseNodes(root, new StringReader(input), source, start);
    }

    /**
     * Matches the token at the reader's cursor against the children of {@code node} (literals first,
     * then arguments) and goes on from each one that matches. The first branch that uses up the whole
     * line wins; otherwise the branch that got furthest; otherwise this node, with the errors.
     */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, S source, List<ParsedNode<S>> chain) {
        int start = reader.getCursor();
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        if (reader.canRead()) {
            Map<String, Object> arguments = chain.get(chain.size() - 1).arguments();
            for (CommandNode<S> child : visibleChildren(node, source)) {
                reader.setCursor(start);
                Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
                try {
                    if (!child.parse(reader, childArguments)) {
                        continue;
                    }
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw ERRORS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
                    }
                } catch (CommandSyntaxException e) {
                    errors.put(child, e);
                    continue;
                }
                List<ParsedNode<S>> childChain = new ArrayList<>(chain);
                childChain.add(new ParsedNode<>(child, start, reader.getCursor(), childArguments));
                ParseResults<S> result;
                // A trailing space is skipped and matches as end of line; Brigadier skips only
                // when two characters remain, leaving such a line unfinished.
                if (reader.canRead()) {
                    reader.skip();
                    result = parseNodes(child, reader, source, childChain);
                } else {
                    result = new ParseResults<>(source, childChain, readerAt(reader, reader.getCursor()), Map.of());
                }
                if (!result.getReader().canRead()) {
                    return result;
                }
                // Brigadier takes no furthest branch: it prefers an unfinished branch without
                // errors, else the first.
                if (best == null || result.getReader().getCursor() > best.getReader().getCursor()) {
                    best = result;
                }
            }
        }
        if (best != null) {
            return best;
        }
        return new ParseResults<>(source, chain, readerAt(reader, start), errors);
    }

    private static StringReader readerAt(StringReader reader, int cursor) {
        StringReader copy = new StringReader(reader.getString());
        copy.setCursor(cursor);
        return copy;
    }

    /**
     * All usable children are tried, literals first; Brigadier tries only the literal equal to the
     * token, or else the arguments.
     */
    private List<CommandNode<S>> visibleChildren(CommandNode<S> node, S source) {
        List<CommandNode<S>> literals = new ArrayList<>();
        List<CommandNode<S>> others = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child.canUse(source)) {
                (child instanceof LiteralCommandNode ? literals : others).add(child);
            }
        }
        literals.addAll(others);
        return literals;
    }

    /**
     * Completions for the last token of the line: the names of literal children that start with it
     * (ignoring case), and each argument child's suggests() provider or, without one, its type's own
     * suggestions. The context holds the arguments parsed before that token. Sorted, no duplicates.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        List<ParsedNode<S>> nodes = parse.nodes;
        ParsedNode<S> last = parse.lastNode();
        ParsedNode<S> parent;
        int start;
        if (nodes.size() > 1 && last.end() == input.length()) {
            parent = nodes.get(nodes.size() - 2);
            start = last.start();
        } else {
            parent = last;
            start = nodes.size() == 1 ? 0 : last.end() + 1;
        }
        CommandContext<S> context = new CommandContext<>(parse.source, parent.arguments());
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : visibleChildren(parent.node(), parse.source)) {
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start)));
            } catch (CommandSyntaxException e) {
                // A provider that cannot suggest here offers nothing.
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
            Set<Suggestion> merged = new LinkedHashSet<>();
            for (CompletableFuture<Suggestions> future : futures) {
                merged.addAll(future.join().getList());
            }
            List<Suggestion> list = new ArrayList<>(merged);
            list.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
            return new Suggestions(list);
        });
    }
}
