/*
 * Builds a compact fingerprint of a list of text chunks. The chunks are lowercased, split into
 * lines and tokenized, and each line is hashed as overlapping six-token windows, while a line
 * shorter than six tokens is hashed as a whole. Every window is offered to a priority queue
 * bounded by maxSize through RollingHash.offer. The text of each entry left in the queue is then
 * hashed again with the token hasher and written to a Base64 output stream, whose string form is
 * the result.
 */
package ads.render;

import android.util.Base64OutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

public final class HashDigester {
	public final TokenHasher hasher;
	/**
	 * Passed both as the queue's initial capacity and to every offer call, which uses it to limit
	 * how many entries are kept.
	 */
	public final int maxSize;
	
	public HashDigester(final int maxSize) {
		this.hasher = new DefaultTokenHasher();
		this.maxSize = maxSize;
	}
	
	public final String computeDigest(final ArrayList chunks) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chunks.size(); i++) {
			// Each chunk becomes its own line ending in a newline. US locale keeps lowercasing
			// independent of the device language.
			sb.append(((String) chunks.get(i)).toLowerCase(Locale.US)).append('\n');
		}

		final String[] tokens = sb.toString().split("\n");
		final String tokensString = "";
		if (tokens.length != 0) {
			final HashOutputStream digestOutputStream = new HashOutputStream();
			// HashComparator decides which entries rank first when offer has to choose between
			// them.
			final PriorityQueue priorityQueue = new PriorityQueue(this.maxSize, new HashComparator());
			for (int l = 0; l < tokens.length; l++) {
				final String[] tokenizedText = Tokenizer.tokenize(tokens[l], false);
				if (tokenizedText.length != 0) {
					final int length = tokenizedText.length;
					if (length >= 6) {
						// rolling hash over every run of six consecutive tokens
						long hash = RollingHash.hashRange(tokenizedText, 0, 6);
						RollingHash.offer(this.maxSize, hash, RollingHash.joinRange(tokenizedText, 0, 6), 6, priorityQueue);
						// Slides the window one token at a time. A line of 8 tokens gives starts 0
						// (before the loop), 1 and 2, so three windows in all.
						for (int start = 1; start < tokenizedText.length - 5; start++) {
							final int removed = Tokenizer.hashToken(tokenizedText[start - 1]);
							final int added = Tokenizer.hashToken(tokenizedText[start + 5]);
							final String segment = RollingHash.joinRange(tokenizedText, start, 6);
							final long factor = RollingHash.power(16785407L, 5);
							// Removes the outgoing token's term (its hash times base to the
							// fifth), then multiplies by the base. Adding 2147483647 first makes
							// any negative int hash non-negative before the modulus, and adding
							// the modulus before subtracting keeps the value from going negative.
							final long shifted = (hash + 1073807359L - (removed + 2147483647L) % 1073807359L * factor % 1073807359L)
									% 1073807359L * 16785407L % 1073807359L;
							// Adds the incoming token as the lowest-order term, so the result
							// matches hashing the new window from scratch.
							hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
							RollingHash.offer(this.maxSize, hash, segment, tokenizedText.length, priorityQueue);
						}
						// Lines with six or more tokens are fully handled by the window loop, so
						// the whole-line hash below is skipped.
						continue;
					}
					RollingHash.offer(this.maxSize, RollingHash.hashRange(tokenizedText, 0, length), RollingHash.joinRange(tokenizedText, 0, length), length, priorityQueue);
				}
			}
			
			// A PriorityQueue iterator visits entries in no guaranteed order, so the output order
			// does not follow the comparator.
			final Iterator iterator = priorityQueue.iterator();
			while (iterator.hasNext()) {
				byte[] hashedId;
				try {
					hashedId = this.hasher.hash(((HashEntry) iterator.next()).text);
					((Base64OutputStream) digestOutputStream.base64Stream).write(hashedId);
				} catch (IOException ex) {
					AdLog.error("Error while writing hash to byteStream", ex);
					// Stops at the first write failure, so the returned string holds only the
					// hashes written before it.
					break;
				}
			}
			
			return digestOutputStream.toString();
		}
		return tokensString;
	}

}
