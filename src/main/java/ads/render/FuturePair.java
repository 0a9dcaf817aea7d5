/*
 * Callable that joins two futures: call blocks on the first and then the second, casts each result
 * to String and returns them as a StringPair. Interruption or a failed future propagates as
 * InterruptedException or ExecutionException.
 */
package ads.render;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FuturePair implements Callable {
    public final concurrent.ObservableFuture firstFuture;
    public final concurrent.ObservableFuture secondFuture;

    public FuturePair(concurrent.ObservableFuture firstFuture, concurrent.ObservableFuture secondFuture) {
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        return new StringPair((String) this.firstFuture.get(), (String) this.secondFuture.get());
    }
}
