/*
 * Drag callbacks for one selection handle, start or end as chosen at construction, that move the
 * handle through SelectionState. onDown shows the handle as dragging and hides the toolbar.
 * onStart records the handle's position in container coordinates as dragAnchor, and onDrag adds
 * pointer deltas to it and asks the state to update the selection. onStop, onCancel and onCleanup
 * each restore the toolbar and clear both drag markers.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public final class SelectionDragGesture implements SelectionDragCallbacks {
  public final boolean isStartHandle;
  public final SelectionState selectionState;
  /**
   * The position the current drag is measured from, in container coordinates; it stays the
   * Unspecified offset until onStart sets it.
   */
  public long dragAnchor = 9205357640488583168L; // Unspecified
  /**
   * Drag deltas gathered since dragAnchor last moved.
   */
  public long accumulatedDrag = 0L; // Zero

  public SelectionDragGesture(boolean isStartHandle, SelectionState selectionState) {
    this.isStartHandle = isStartHandle;
    this.selectionState = selectionState;
  }

  @Override
  public void onStart(long position, DragStartContext context) {
    SelectionState selectionState = this.selectionState;
    if (selectionState.getActiveSelection() == null) return;
    
    SelectionRange selection = selectionState.getSelection();
    selection.getClass();
    
    SelectionAnchor anchor = isStartHandle ? selection.start : selection.end;
    Object selectable = selectionState.registrar.selectables.get(anchor.selectableId);
    if (selectable == null) {
      // A selection whose anchor id is not registered is reported as an illegal state.
      StateErrors.illegalState("SelectionRegistrar should contain the current selection's selectableIds");
      ControlFlow.unreachable();
      return;
    }
    SelectableItem selectableItem = (SelectableItem) selectable;

    ItemCoordinates coordinates = selectableItem.getLayoutCoordinates();
    if (coordinates == null) {
      StateErrors.illegalState("Current selectable should have layout coordinates.");
      ControlFlow.unreachable();
      return;
    }

    long handlePos = selectableItem.getHandlePosition(selection, isStartHandle);
    // The comparison ignores the sign bit of each 32-bit half, so a handle position with no
    // specified offset ends the setup early.
    if ((0x7fffffff7fffffffL & handlePos) == 9205357640488583168L) return;

    long delta = SelectionHandles.adjustedHandlePosition(handlePos);
    long absolutePosition = selectionState.requireContainerCoordinates().localPositionOf(coordinates, delta);
    
    dragAnchor = absolutePosition;
    accumulatedDrag = 0L; // Zero
  }

  @Override
  public void onStop() {
    SelectionState state = selectionState;
    state.setShowToolbar(true);
    state.draggingHandle.setValue(null); // Selection drag target
    state.currentDragPosition.setValue(null); // Selection drag pointer
  }

  @Override
  public void onCleanup() {
    SelectionState state = selectionState;
    state.setShowToolbar(true);
    state.draggingHandle.setValue(null);
    state.currentDragPosition.setValue(null);
  }

  @Override
  public void onDown() {
    SelectionState state = selectionState;
    OffsetValue handleState = isStartHandle ? 
        (OffsetValue) state.startHandlePosition.getValue() : 
        (OffsetValue) state.endHandlePosition.getValue();
    
    if (handleState == null) return;

    SelectionRange selection = state.getSelection();
    if (selection == null) return;

    SelectionAnchor anchor = isStartHandle ? selection.start : selection.end;
    SelectableItem selectableItem = state.findSelectable(anchor);
    if (selectableItem == null) return;

    ItemCoordinates coordinates = selectableItem.getLayoutCoordinates();
    if (coordinates == null) return;

    // Same position computation as onStart, but any missing piece returns quietly instead of
    // reporting an illegal state.
    long handlePos = selectableItem.getHandlePosition(selection, isStartHandle);
    if ((0x7fffffff7fffffffL & handlePos) == 9205357640488583168L) return;

    long delta = SelectionHandles.adjustedHandlePosition(handlePos);
    long absolutePosition = selectionState.requireContainerCoordinates().localPositionOf(coordinates, delta);
    
    // Update selection handle pointer position
    selectionState.currentDragPosition.setValue(new OffsetValue(absolutePosition));
    selectionState.draggingHandle.setValue(isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd);
    selectionState.setShowToolbar(false);
  }

  @Override
  public void onDrag(long delta) {
    if (selectionState.getActiveSelection() == null) return;

    // Deltas accumulate, so a rejected update is retried from the same anchor with the combined
    // movement. Example: anchor (10,20), a rejected (3,0) and then (2,0) give target (15,20).
    accumulatedDrag = OffsetValue.plus(accumulatedDrag, delta);
    long newTargetPosition = OffsetValue.plus(dragAnchor, accumulatedDrag);
    
    SelectionState state = selectionState;
    boolean success = state.updateSelection(
        newTargetPosition, 
        dragAnchor, 
        isStartHandle, 
        SelectionAdjustments.HANDLE_DRAG
    );

    // Only an accepted update moves the anchor to the target and clears the accumulation.
    if (success) {
      dragAnchor = newTargetPosition;
      accumulatedDrag = 0L; // Zero
    }
  }

  @Override
  public void onCancel() {
    SelectionState state = selectionState;
    state.setShowToolbar(true);
    state.draggingHandle.setValue(null);
    state.currentDragPosition.setValue(null);
  }
}
