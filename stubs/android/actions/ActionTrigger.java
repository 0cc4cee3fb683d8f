// Stand-in for an action to run, an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package actions;

public interface ActionTrigger {
    void perform();
}
