/*
 * Both constructors hand BaseMessage the same MessageDefaults.instance() value.
 */
package ads.render;

import reader.FileReader;

public final class DefaultMessage extends BaseMessage implements MessageType {
    public DefaultMessage() {
        super(MessageDefaults.instance());
    }

    public DefaultMessage(FileReader fileReader) {
        super(MessageDefaults.instance());
    }
}
