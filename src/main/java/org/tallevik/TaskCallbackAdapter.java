/*
 * Adapts AnimationUpdateListener to WrapperUpdateListener: each execute call reports the owner
 * wrapper fixed at construction to the task.
 */
package org.tallevik;

class TaskCallbackAdapter implements AnimationUpdateListener {

    final AnimationWrapper owner;
    final WrapperUpdateListener task;

    TaskCallbackAdapter(AnimationWrapper owner, WrapperUpdateListener task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void execute() {
        task.onResult(owner);
    }
}
