package ads.render;

public interface ResultSource {
    futures.FutureResult getResultFuture();

    int getId();

}
