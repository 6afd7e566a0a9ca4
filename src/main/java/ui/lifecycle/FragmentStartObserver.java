/*
 * Tracks whether the owner is between start and stop by setting target.started to true on ON_START
 * and false on ON_STOP. Every other lifecycle event leaves the flag as it was.
 */
package ui.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pf.j_2;

public final class FragmentStartObserver implements LifecycleEventObserver {
    public final StartStateTracker target;

    public FragmentStartObserver(StartStateTracker target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        StartStateTracker target = this.target;
        j_2.f("this$0", target);
        if (event == Lifecycle.Event.ON_START) {
            target.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            target.started = false;
        }
    }
}
