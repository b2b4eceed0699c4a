/*
 * Glide transition that never animates, because transition returns false, so the resource is set
 * on its target directly. One shared instance serves every type R through unchecked casts. The
 * shared factory returns that same instance whatever the data source or first-resource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> noTransition = new NoTransition<>();
    private static final TransitionFactory<?> factory = new Factory<>();
    
    public static <R> Transition<R> get() {
        // The unchecked cast is harmless because the instance holds no state that depends on R.
        return (Transition<R>) noTransition;
    }
    
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }
    
    
    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        return false;
    }
    
    public static class Factory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) noTransition;
        }
    }
}
