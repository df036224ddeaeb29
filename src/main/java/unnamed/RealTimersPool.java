package unnamed;

// A server's notification event as a new rule's form starts from it (NewRuleForm): its name and the default title
// and message (body) of its notifications.
public class RealTimersPool {
    public final String name;
    public final String title;
    public final String message;

    public RealTimersPool(String name, String title, String message) {
        this.name = name;
        this.title = title;
        this.message = message;
    }
}
