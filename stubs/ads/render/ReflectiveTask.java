// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package ads.render;

public class ReflectiveTask {
    public ads.render.ReflectiveTask.Builder builder;
    public ads.render.ReflectiveTask.Method method;
    public ReflectiveTask() {}
    public ReflectiveTask(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {}
    public void execute() throws Exception {  }
    public void run() throws Exception {  }
    public static class Builder extends ads.render.MessageBuilder {
        public Object instance;
        public <T> T ensureMutable() { return null; }
    }
    public static class Method {
        public <T> T invoke(Object a0) { return null; }
        public <T> T invoke(Object a0, Object a1) { return null; }
    }
}
