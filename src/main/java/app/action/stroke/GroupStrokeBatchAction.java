/*
 * GroupAction adding nothing; as a BaseAction it runs via ActionHistory.add() without being
 * recorded.
 */
package app.action.stroke;

import app.stroke.filter.StrokeSource;

import java.util.List;

public final class GroupStrokeBatchAction extends GroupAction {
    public GroupStrokeBatchAction(StrokeSource db, String groupUuid,
                                  List<String> strokeObjectUuidList) {
        super(db, groupUuid, strokeObjectUuidList);
    }

}
