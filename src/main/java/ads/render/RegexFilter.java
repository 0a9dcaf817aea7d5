/*
 * Extracts the first substring that matches a regular expression read from a configuration flag
 * when the filter is built. If the configured pattern fails to compile, the pattern stays null and
 * every extraction returns null.
 */
package ads.render;

import client.FlagRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class RegexFilter {
	public final Pattern pattern;
	
	public RegexFilter() {
		Pattern pattern = null;
		try {
			pattern = Pattern.compile((String) FlagRegistry.INSTANCE.reader.read(ConfigFlags.EXTRACTION_PATTERN));
		} catch (final PatternSyntaxException ex) {}
		this.pattern = pattern;
	}
	
	public final String extractMatch(final String input) {
		final Pattern pattern = this.pattern;
		String group = null;
		if (pattern != null && input != null) {
			final Matcher matcher = pattern.matcher(input);
			// find searches anywhere in the input, so the pattern does not have to match the whole
			// string.
			if (matcher.find()) {
				group = matcher.group();
			}
		}
		return group;
	}
}
