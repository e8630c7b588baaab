package rules;

/**
 * A reply-time window of the chat's wait-time banner; [stringRes] is the label resource that
 * describes it (each subclass passes its own).
 */
public abstract class Condition extends ConditionValue {
    public final int stringRes;

    protected Condition(int stringRes) {
        this.stringRes = stringRes;
    }
}
