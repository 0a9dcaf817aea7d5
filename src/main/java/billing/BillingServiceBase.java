/*
 * Abstract billing service base implementing IInAppBillingService; NO_FLAGS is zero.
 */
package billing;

import hb.ServiceBase;

public abstract class BillingServiceBase extends ServiceBase implements IInAppBillingService {
  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }
}
