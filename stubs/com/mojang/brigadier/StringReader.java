// Stand-in for Brigadier (not the real code): only what realmcoremod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line, with the token readers that argument types use. */
public class StringReader implements ImmutableStringReader {
    private static final BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;

    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public String getRemaining() {
        return string.substring(cursor);
    }

    @Override
    public boolean canRead() {
        return cursor < string.length();
    }

    @Override
    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    private static boolean isUnquotedChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
                || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private static boolean isQuote(char c) {
        return c == '"' || c == '\'';
    }

    private static boolean isNumberChar(char c) {
        return c >= '0' && c <= '9' || c == '.' || c == '-';
    }

    /** Reads letters, digits and _ - . + up to anything else; may be empty. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isUnquotedChar(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    /** Reads a quoted string if a quote comes next, otherwise an unquoted one. */
    public String readString() throws CommandSyntaxException {
        if (!canRead()) {
            return "";
        }
        if (isQuote(peek())) {
            return readUntil(read());
        }
        return readUnquotedString();
    }

    private String readUntil(char quote) throws CommandSyntaxException {
        StringBuilder text = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) {
                return text.toString();
            }
            if (c == '\\') {
                if (!canRead()) {
                    break;
                }
                char escaped = read();
                if (escaped != quote && escaped != '\\') {
                    cursor--;
                    throw ERRORS.readerInvalidEscape().createWithContext(this, String.valueOf(escaped));
                }
                text.append(escaped);
            } else {
                text.append(c);
            }
        }
        throw ERRORS.readerExpectedEndOfQuote().createWithContext(this);
    }

    private String readNumber() {
        int start = cursor;
        while (canRead() && isNumberChar(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String number = readNumber();
        if (number.isEmpty()) {
            throw ERRORS.readerExpectedInt().createWithContext(this);
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw ERRORS.readerInvalidInt().createWithContext(this, number);
        }
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) {
            throw ERRORS.readerExpectedSymbol().createWithContext(this, String.valueOf(c));
        }
        skip();
    }
}
