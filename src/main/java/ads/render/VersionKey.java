/*
 * Formats a version string from name, major version and build number, adding the tag when present
 * and, under a config flag, the variant.
 */
package ads.render;

import android.text.TextUtils;

import config.ConfigRoot;
import strings.UrlBuilder;

public final class VersionKey {
  public final String name;
  public final String tag;
  public int versionMajor;
  public long buildNumber;
  public final Integer variant;

  @Override
  public final String toString() {
    int versionMajor = this.versionMajor;
    long buildNumber = this.buildNumber;
    String str = name;
    String format = str + "." + versionMajor + "." + buildNumber;
    if (!TextUtils.isEmpty(this.tag)) {
      format = UrlBuilder.concat(format, ".", this.tag);
    }
    // The variant is added only with the flag on, a non-null variant and a non-empty tag; with no
    // tag, name "lib", major 2 and build 15 give just "lib.2.15".
    if (((Boolean) ConfigRoot.instance.flags.get(Flags.APPEND_VARIANT)).booleanValue()
        && this.variant != null
        && !TextUtils.isEmpty(this.tag)) {
      format = format + "." + this.variant.intValue();
    }
    return format;
  }

  public VersionKey(String name, String tag, int versionMajor, long buildNumber, Integer variant) {
    this.name = name;
    this.tag = tag;
    this.versionMajor = versionMajor;
    this.buildNumber = buildNumber;
    this.variant = variant;
  }
}
