/*
 * Binds the presenters held in a screen's fields to that screen's lifecycle: attach collects them
 * by reflection, attaches the view and creates them, resume and pause forward to each one, and
 * detach tears each down and forgets the list. The calls go in the order attach, then any resume
 * and pause calls, then detach.
 */
package world.lil.android.common.presenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the presenters a screen marks with {@link InjectField} through the screen's lifecycle.
 */
public class LifecycleDelegate {
    private final List<BasePresenter> presenters = new ArrayList<>();

    /**
     * Finds the marked presenter fields on host (and its superclasses), attaches view to each and
     * calls onCreate.
     */
    @SuppressWarnings("unchecked")
    public void attach(Object host, BasePresenter.View2 view) {
        presenters.clear();
        // Walks from the runtime class up through its superclasses and stops before Object, so
        // presenters declared in a base screen class are found too; subclass fields come first.
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectField.class)) {
                    continue;
                }
                // Lets private presenter fields be read.
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(host);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // A null field or a value that is not a presenter is skipped; one presenter held
                // in two marked fields is added, and attached, twice.
                if (value instanceof BasePresenter) {
                    presenters.add((BasePresenter) value);
                }
            }
        }
        for (BasePresenter presenter : presenters) {
            presenter.attachView(view);
            presenter.onCreate();
        }
    }

    public void resume() {
        for (BasePresenter presenter : presenters) {
            presenter.onStart();
        }
    }

    public void pause() {
        for (BasePresenter presenter : presenters) {
            presenter.onPause();
        }
    }

    public void detach() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        // After clearing, resume and pause do nothing until the next attach.
        presenters.clear();
    }
}
