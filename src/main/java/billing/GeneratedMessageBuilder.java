/*
 * Builder for DefaultMessage; the registry-taking constructor seeds it with the shared default
 * instance and does not use its argument.
 */
package billing;

import xc.ExtensionRegistryLite;

public final class GeneratedMessageBuilder extends AbstractMessageBuilder implements MessageInfoFactory {
  public GeneratedMessageBuilder() {
    super((DefaultMessage) null);
    throw null;
  }

  public GeneratedMessageBuilder(ExtensionRegistryLite extensionRegistryLite) {
    super(DefaultMessage.getDefaultInstance());
  }
}
