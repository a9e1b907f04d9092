package livedata;

import androidx.lifecycle.MutableLiveData;

/** Live data that a view model posts its results and events through, for the screen to observe. */
public class LiveEvent<T> extends MutableLiveData<T> {
    public LiveEvent() {
        super();
    }

    public LiveEvent(T value) {
        super(value);
    }
}
