/*
 * GroupAction adding nothing: execute() sets groupUuid on each stroke resolved from the uuid list.
 */
package app.action.stroke;

import app.stroke.filter.StrokeSource;

import java.util.List;

public final class GroupStrokeAction extends GroupAction {
    public GroupStrokeAction(StrokeSource db, String groupUuid,
                             List<String> strokeObjectUuidList) {
        super(db, groupUuid, strokeObjectUuidList);
    }

}
