/*
 * Builder whose registry-taking constructor passes DefaultInstances.getDefaultInstance() to the
 * superclass and does not use the registry argument.
 */
package billing;

import x6.ExtensionRegistryLite;

public final class GeneratedMessageBuilderLite extends AbstractMessageBuilder implements MessageInfoFactory {
  public GeneratedMessageBuilderLite() {
    super((DefaultMessage) null);
    throw null;
  }

  public GeneratedMessageBuilderLite(ExtensionRegistryLite extensionRegistryLite) {
    super(DefaultInstances.getDefaultInstance());
  }
}
