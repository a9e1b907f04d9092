package app.intruder2;

import kotlin.jvm.functions.Function2;

/** Told which alert was chosen: invoke(voiceMode, index). */
public interface AlertSelectionCallback extends Function2<Object, Object, Object> {
}
