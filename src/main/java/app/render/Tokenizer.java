package app.render;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an expression string into tokens: whitespace between tokens is skipped, the first
 * character of each token picks its TokenType, and readToken extends it greedily with characters
 * that type accepts.
 */
public class Tokenizer {
	public static Token[] tokenize(String str) throws IOException, ExpressionException {
		StringReader sr = new StringReader(str);
		PushbackReader pr = new PushbackReader(sr);
		List tokens = new ArrayList();

		while (true) {
			int ic = pr.read();
			if (ic < 0) {
				// End of input ends the loop; an empty or all-whitespace string yields an empty
				// array.
				return (Token[]) tokens.toArray(new Token[tokens.size()]);
			}

			char c = (char) ic;
			// Whitespace only separates tokens; it is never part of one, because no TokenType
			// accepts it.
			if (!Character.isWhitespace(c)) {
				TokenType tt = TokenType.fromChar(c);
				// For example '_' or '#' cannot start any token, so "a + #" is rejected here.
				if (tt == null) {
					throw new ExpressionException("Invalid character: \'" + c + "\', in: " + str);
				}

				Token token = readToken(c, tt, pr);
				tokens.add(token);
			}
		}
	}

	/**
	 * Reads one token greedily, e.g. "a.b+2" gives "a.b", "+", "2", and "**" gives two OPERATOR
	 * tokens because their arity is 1.
	 */
	private static Token readToken(char startChar, TokenType tt, PushbackReader pr) throws IOException {
		StringBuffer sb = new StringBuffer();
		sb.append(startChar);

		while (true) {
			if (tt.getArity() > 0) {
				// The length limit is checked before reading, so single-character types consume
				// nothing beyond the start character.
				if (sb.length() >= tt.getArity()) {
					break;
				}
			}

			int ic = pr.read();
			if (ic < 0) {
				break;
			}

			char c = (char) ic;
			if (!tt.acceptsChar(c)) {
				// The first rejected character is pushed back so the next call to tokenize reads
				// it as the start of a new token; "1a" becomes "1" and "a".
				pr.unread(c);
				break;
			}

			sb.append(c);
		}

		Token token = new Token(tt, sb.toString());
		return token;
	}
}
