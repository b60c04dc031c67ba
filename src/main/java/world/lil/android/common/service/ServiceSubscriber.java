package world.lil.android.common.service;

import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

import world.lil.android.R;

/**
 * The shared subscriber for service calls: subclasses handle onNext; a failed call tells the user
 * with the network-error message (a server answer with a failure status has already been shown
 * by ApiClient with the server's status text).
 */
public abstract class ServiceSubscriber<T> extends Subscriber<T> {
    private final Context context;

    public ServiceSubscriber(Context context) {
        this.context = context;
    }

    /**
     * Completion needs no action.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A null context is allowed. The failure is then dropped without telling the user.
        if (context != null) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
