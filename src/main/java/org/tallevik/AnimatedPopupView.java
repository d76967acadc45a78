/*
 * Plays a looping popup animation over a full-size layout and reports when the user closes it.
 * playIntroAnimation builds new animators on each pass but starts only the first slide. Each later
 * step starts when the previous one ends, through listener classes that reach into this view's
 * package-private views and handler. The order is: slide, a 300 ms wait, ripple growth together
 * with intro fade, second slide, icon fade, content fade, then showIconAndPanel, which resets the
 * views and replays after 1000 ms. One pass takes about 500+300+400+500+500+400+1000 = 3600 ms.
 * The close button and a release of Back or Menu both go through dismiss to the
 * PopupDismissListener.
 */
package org.tallevik;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;

public class AnimatedPopupView extends LinearLayout {

    /**
     * Inflated without a parent in initViews, so the constructor adds it with explicit
     * MATCH_PARENT params.
     */
    private View rootView;
    /**
     * Package-private so the animation listeners in this package can change visibility, alpha and
     * layout params directly.
     */
    RelativeLayout rlIntro;
    RelativeLayout rlContent;

    private Button btnClose;

    ImageView ivIcon;
    ImageView ivRipple;
    ImageView ivStatus;

    /**
     * Created with the Looper of the constructing thread. The 300 ms intro delay and the 1000 ms
     * replay are both posted through it.
     */
    Handler handler = new Handler();
    private Context context;
    /**
     * Must be set with setOnPopViewDimissListener before the close button, Back or Menu can fire,
     * because dismiss calls it directly.
     */
    private PopupDismissListener dismissListener;

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it is
     * registered only while the view is attached.
     */
    private BroadcastReceiver closeDialogReceiver = new CloseSystemDialogsReceiver(this);

    public AnimatedPopupView(Context context) {
        super(context);
        this.context = context;
        // initViews must run before startAnimations, because the animators take ivIcon, ivRipple,
        // rlIntro and rlContent as their targets.
        initViews();
        startAnimations();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
    }

    /**
     * Each call creates new animators that start from translation 0, scale 1 and alpha 1, so a
     * replay snaps the icon back to its starting place. Offsets come from dimension resources and
     * are truncated to whole pixels.
     */
    final void playIntroAnimation() {
        ObjectAnimator slideX = ObjectAnimator.ofFloat(ivIcon, "translationX", 0,
                (int) getResources().getDimension(R.dimen.id));
        ObjectAnimator slideY = ObjectAnimator.ofFloat(ivIcon, "translationY", 0,
                (int) getResources().getDimension(R.dimen.ie));
        AnimatorSet slide = new AnimatorSet();
        slide.playTogether(slideX, slideY);
        slide.setDuration(500);
        slide.start();

        ObjectAnimator secondSlideX = ObjectAnimator.ofFloat(ivIcon, "translationX", 0,
                (int) getResources().getDimension(R.dimen.ii));
        ObjectAnimator secondSlideY = ObjectAnimator.ofFloat(ivIcon, "translationY", 0,
                (int) getResources().getDimension(R.dimen.ij));

        AnimatorSet secondSlide = new AnimatorSet();
        secondSlide.playTogether(secondSlideX, secondSlideY);
        secondSlide.setDuration(500);

        ObjectAnimator rippleScaleX = ObjectAnimator.ofFloat(ivRipple, "scaleX", 1f, 10f);
        ObjectAnimator rippleScaleY = ObjectAnimator.ofFloat(ivRipple, "scaleY", 1f, 10f);
        AnimatorSet rippleGrowth = new AnimatorSet();
        rippleGrowth.playTogether(rippleScaleX, rippleScaleY);
        rippleGrowth.setDuration(400);

        // introFade fades the intro panel and contentFade fades the content panel. showIconAndPanel
        // restores both alphas for the next pass.
        ObjectAnimator introFade = ObjectAnimator.ofFloat(rlIntro, "alpha", 1.0f, 0.0f);
        introFade.setDuration(400);

        ObjectAnimator contentFade = ObjectAnimator.ofFloat(rlContent, "alpha", 1.0f, 0.0f);
        contentFade.setDuration(400);

        // This is a view Animation, not an ObjectAnimator, so its end is heard through
        // setAnimationListener and it is played with startAnimation on the icon.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);

        slide.addListener(new IntroAnimationListener(this, rippleGrowth, introFade));
        rippleGrowth.addListener(new RippleHideListener(this));
        introFade.addListener(new ReenterAnimatorListener(this, secondSlide));
        secondSlide.addListener(new IconSwapAnimatorListener(this, alphaAnimation));
        // Nothing in this method starts contentFade. IconHideAnimationListener starts it once the
        // icon fade ends.
        contentFade.addListener(new ContentHideListener(this));
        alphaAnimation.setAnimationListener(new IconHideAnimationListener(this, contentFade));
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.cd, null);
        rlIntro = rootView.findViewById(R.id.ni);
        rlContent = rootView.findViewById(R.id.nk);
        btnClose = rootView.findViewById(R.id.nn);
        ivIcon = rootView.findViewById(R.id.no);
        ivRipple = rootView.findViewById(R.id.nj);
        ivStatus = rootView.findViewById(R.id.nl);
        btnClose.setOnClickListener(new PopupDismissClickListener(this));
    }

    /**
     * Ends a pass, called by ContentHideListener. It shows the icon at its first-layout margins,
     * restores the first status image and makes the intro panel visible again.
     */
    final void showIconAndPanel() {
        ivIcon.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIcon
                .getLayoutParams();
        params.rightMargin = (int) getResources().getDimension(R.dimen.ic);
        params.bottomMargin = (int) getResources().getDimension(R.dimen.ib);
        ivIcon.setLayoutParams(params);

        ivStatus.setImageResource(R.drawable.p0);
        rlIntro.setVisibility(View.VISIBLE);

        rlIntro.setAlpha(1.0f);
        rlContent.setAlpha(1.0f);

        // Schedules the next pass, which makes the animation loop.
        handler.postDelayed(new ReplayIntroTask(this), 1000);
    }

    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(closeDialogReceiver, filter);
    }

    /**
     * Only notifies the listener. It neither stops the animations nor removes the view.
     */
    final void dismiss() {
        dismissListener.onDismiss();
    }

    private void startAnimations() {
        playIntroAnimation();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and Menu dismiss the popup once, on release, and the event is still passed on to
        // super.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerCloseReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(closeDialogReceiver);
    }

    public void setOnPopViewDimissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }
}
