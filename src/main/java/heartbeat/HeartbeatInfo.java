/*
 * Abstract heartbeat entry. HeartbeatPayloadTask turns each one's agent and dates into one JSON
 * object.
 */
package heartbeat;

import java.util.List;

public abstract class HeartbeatInfo {

    public abstract List<String> getDates();

    public abstract String getAgent();
}
