/*
 * One-method callback that is handed a Result through onComplete.
 */
package ads.render;

public interface Callback {

  void onComplete(Result result);
}
