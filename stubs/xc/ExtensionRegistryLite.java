// Stands in for the (obfuscated) type of the one parameter of a billing/GeneratedMessageBuilder*
// constructor, which callers pass as null; no member is called.
package xc;

public final class ExtensionRegistryLite {
}
