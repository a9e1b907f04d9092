/*
 * Holds three named sentinels that ResumeRegistry compares by identity to tell its registering,
 * completed and cancelled states apart.
 */
package app.state

import app.sync.NamedSymbol

object ResumeStates {
    val regState:NamedSymbol
    val completedState:NamedSymbol
    val cancelledState:NamedSymbol
    init {
        regState = NamedSymbol("STATE_REG")
        completedState = NamedSymbol("STATE_COMPLETED")
        cancelledState = NamedSymbol("STATE_CANCELLED")
    }
}
