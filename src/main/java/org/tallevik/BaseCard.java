/*
 * The public fields are shared with subclasses. data is set in the constructor, while view stays
 * null until createView runs inflateView. The order in createView matters: ButterKnife looks up
 * the annotated fields in view, so inflateView must have assigned it. initViews runs last so that
 * the bound fields are already filled when it wires them.
 */
package org.tallevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * One card of the result page built around one entry: the subclass inflates its view, the view's
 * bindings are set with ButterKnife, then the subclass wires its views.
 */
public abstract class BaseCard<T> {
    public Context context;
    public LayoutInflater inflater;
    public T data;
    public View view;

    public BaseCard(Context context, T data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Inflates the card into view (parent may be null), binds it and wires it; returns view.
     */
    public View createView(ViewGroup parent) {
        inflateView(parent);
        // An inflateView that leaves view unset breaks here, before initViews is reached.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Brings a card that is shown again back to its first state.
     */
    public void bind() {
        onReset();
    }

    protected abstract void onReset();

    public abstract void initViews();

    /**
     * Sets view to the card's inflated layout.
     */
    protected abstract void inflateView(ViewGroup viewGroup);
}
