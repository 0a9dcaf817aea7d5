// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package commands;

public class EventCommand {
    public EventCommand() {}
    public EventCommand(Object a0, Object a1) {}
}
