/*
 * UI action value that carries the tab to switch to, compared by reference to that tab.
 */
package unnamed;

public final class ChangeTabAction implements UiAction {
    public final EditTab2 tab;

    public ChangeTabAction(EditTab2 editorTab) {
        // getClass() here only rejects a null tab with a NullPointerException.
        editorTab.getClass();
        this.tab = editorTab;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeTabAction)) {
            return false;
        }
        ChangeTabAction changeTabAction = (ChangeTabAction) obj;
        // Tabs are compared with ==, so two actions are equal only for the same tab object.
        return this.tab == changeTabAction.tab;
    }

    public final int hashCode() {
        return this.tab.hashCode();
    }

    public final String toString() {
        return "ChangeTab(tab=" + this.tab + ")";
    }
}
