/*
 * Source of the Task2 that yields the heartbeat payload; HeartbeatService implements it.
 */
package heartbeat;

import tasks.Task2;

public interface HeartbeatTaskSource {

    Task2 getHeartbeatTask();
}
