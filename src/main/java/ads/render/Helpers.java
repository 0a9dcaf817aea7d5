/*
 * Collects unrelated helpers: shared instances and attribute arrays, static formatting and logging
 * utilities, and small implementations of many one-method interfaces such as key parsing, float
 * interpolation, set creation and signature lookup. The instance methods keep no state, so any of
 * the shared instances can serve any interface. None of the methods depends on another being
 * called first.
 */
package ads.render;

import app.AppHolder;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.internal.ads.zzgss;
import com.google.android.gms.internal.ads.zzgwy;
import com.yalantis.ucrop.R;

import common.TextSplitter;
import hooks.LifecycleHooks;
import media.TrackReceiver;
import parsers.JsonValues;
import parsers.ValueParser;
import parsing.ParseException;
import platform.PlatformSupport;
import providers.ProviderRegistry;
import providers.ProviderState;
import providers.ValueSource;
import tasks.QueuedTask;
import tasks.WorkQueue;
import tasks.WorkRunner;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public class Helpers
    implements KeyParser,
    SetFactory,
    SplitStrategy,
    ListenerAction,
    EngineFactory,
    ValueParser,
    ValueSource,
    TrackReceiver,
    FloatEvaluator,
    LifecycleHooks {
  public static final Block defaultBlock = new Block();
  public static final Helpers instance = new Helpers();
  public static final ObjectPool pool = new ObjectPool(3);
  public static final Helpers sharedInstance = new Helpers();
  public static final Helpers commonInstance = new Helpers();
  public static final int[] elevationAttrs = new int[] {R.attr.elevation};
  public static final int[] shadowAttrs =
      new int[] {
        com.talnedor.songmaker.R.attr.innerShadowColor,
        com.talnedor.songmaker.R.attr.innerShadowDx,
        com.talnedor.songmaker.R.attr.innerShadowDy,
        com.talnedor.songmaker.R.attr.innerShadowRadius,
        com.talnedor.songmaker.R.attr.outerShadowColor,
        com.talnedor.songmaker.R.attr.outerShadowDx,
        com.talnedor.songmaker.R.attr.outerShadowDy,
        com.talnedor.songmaker.R.attr.outerShadowRadius,
        com.talnedor.songmaker.R.attr.strokeColor,
        com.talnedor.songmaker.R.attr.strokeJoinStyle,
        com.talnedor.songmaker.R.attr.strokeMiter,
        com.talnedor.songmaker.R.attr.strokeWidth
      };
  public static final int[] dotsAttrs =
      new int[] {
        com.talnedor.songmaker.R.attr.dots_drawable, com.talnedor.songmaker.R.attr.dots_positions
      };
  public static final Helpers staticInstance = new Helpers();

  public static final void logFine(QueuedTask task, WorkQueue queue, String message) {
    WorkRunner.Shared shared = WorkRunner.shared;
    Logger logger = WorkRunner.logger;
    String queueName = queue.label;
    Object[] objects = new Object[] {message};
    // Left-justifies the message to at least 22 characters without truncating, so queue "q",
    // message "run" and task "t" log "q run" followed by 19 spaces and then ": t" at FINE level.
    String padded = String.format("%-22s", Arrays.copyOf(objects, objects.length));
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(queueName);
    stringBuilder.append(" ");
    stringBuilder.append(padded);
    stringBuilder.append(": ");
    stringBuilder.append(task.label);
    logger.fine(stringBuilder.toString());
  }

  @Override
  public Object provideValue() {
    ProviderState state = ProviderRegistry.current;
    return AppHolder.INSTANCE.get().newValue();
  }

  @Override
  public Object parseScaled(JsonReader reader, float scale) throws ParseException {
    // Example: a read value of 1.5 with scale 2 returns a boxed 3.0.
    return JsonValues.readFloat(reader) * Float.valueOf(scale).floatValue();
  }

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    float start = ((Number) startValue).floatValue();
    float end = ((Number) endValue).floatValue();
    // Linear interpolation, returned boxed; fraction 0.25 between 10 and 20 gives 12.5, and
    // fractions outside 0 to 1 extrapolate.
    return start + fraction * (end - start);
  }

  @Override
  public ParsedKey parseKey(KeySerialization serializedDep, AccessToken token)
      throws GeneralSecurityException {
    ByteSequence typeUrlBytes = KmsAeadSerialization.TYPE_URL_BYTES;
    ProtoKeySerialization serialization = (ProtoKeySerialization) serializedDep;
    // The checks run in order: type URL, then output prefix, then parsed version; a wrong type URL
    // raises IllegalArgumentException, while the other failures raise GeneralSecurityException.
    if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
      throw new IllegalArgumentException(
              "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
    }
    if (serialization.outputPrefix != zzgss.RAW) {
      throw new GeneralSecurityException(
          "KmsAeadKey are only accepted with RAW, got " + serialization.outputPrefix);
    }
    try {
      KmsAeadKeyProto key =
          KmsAeadKeyProto.parseFrom(((ProtoKeySerialization) serializedDep).value, ProtoRegistry.EMPTY);
      if (key.getVersion() != 0) {
        throw new GeneralSecurityException(
            "KmsAeadKey are only accepted with version 0, got " + key);
      }
      // Only the key URI from the stored parameters is carried into the returned handle.
      return new KmsKeyHandle(new KmsKeyParameters(key.getParams().getKeyUri()));
    } catch (zzgwy zzgwy2) {
      throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", zzgwy2);
    }
  }

  public static final void addSuppressedSafely(Throwable throwable, Throwable exception) {
    // Skipping the identical object matters because the standard Throwable.addSuppressed rejects
    // self-suppression with IllegalArgumentException.
    if (throwable != exception) {
      PlatformSupport.instance.addSuppressed(throwable, exception);
    }
  }

  // Rounds a nanosecond duration to the nearest s, ms or µs and pads it to six characters.
  public static final String formatDuration(long nanoTime) {
    StringBuilder stringBuilder;
    // Negative values subtract the half-unit before dividing because integer division truncates
    // toward zero; each cutoff at 999500 of a unit sends values that would round up to 1000 into
    // the next unit, so 999499 ns prints "999 µs" and 999500 ns prints "1 ms".
    if (nanoTime > -999500000L) {
      if (nanoTime > -999500L) {
        if (nanoTime <= 0L) {
          stringBuilder = new StringBuilder();
          stringBuilder.append((nanoTime - 500) / 1000);
          stringBuilder.append(" \u00b5s");
        } else if (nanoTime >= 999500L) {
          if (nanoTime < 999500000L) {
            stringBuilder = new StringBuilder();
            stringBuilder.append((nanoTime + 500000L) / 1000000L);
            stringBuilder.append(" ms");
          } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append((nanoTime + 500000000L) / 1000000000L);
            stringBuilder.append(" s ");
          }
        } else {
          stringBuilder = new StringBuilder();
          stringBuilder.append((nanoTime + 500) / 1000);
          stringBuilder.append(" \u00b5s");
        }
      } else {
        stringBuilder = new StringBuilder();
        stringBuilder.append((nanoTime - 500000L) / 1000000L);
        stringBuilder.append(" ms");
      }
    } else {
      stringBuilder = new StringBuilder();
      stringBuilder.append((nanoTime - 500000000L) / 1000000000L);
      stringBuilder.append(" s ");
    }
    // %6s left-pads without truncating, so 1234567 ns becomes "1 ms" with two leading spaces and
    // -1500 ns becomes "-2 µs" with one.
    String formatted = String.format("%6s", Arrays.copyOf(new Object[] {stringBuilder.toString()}, 1));
    return formatted;
  }

  public static String toLowerCaseAscii(String string) {
    // Returns the input itself when it has no A to Z letters; otherwise it copies the string once
    // and lowercases from the first capital onward, so "aBc" becomes "abc".
    int length = string.length();
    boolean found = false;
    int i = 0;
    while (i < length) {
      if (string.charAt(i) >= 'A' && string.charAt(i) <= 'Z') {
        found = true;
      }
      if (found) {
        char[] chars = string.toCharArray();
        while (i < length) {
          if (chars[i] >= 'A' && chars[i] <= 'Z') {
            // XOR with 32 adds 32 to the codes of A to Z, giving a to z; every other character,
            // including non-ASCII letters, is left unchanged.
            chars[i] = (char)(chars[i] ^ 32);
          }
          ++i;
        }
        return String.valueOf(chars);
      }
      ++i;
    }
    return string;
  }

  /**
   * Maps 0 to 13 onto 1 to 14; any other input, negative or above 13, returns 0.
   */
  public static int mapLevel(int level) {
    switch (level) {
      case 0:
      return 1;
      case 1:
      return 2;
      case 2:
      return 3;
      case 3:
      return 4;
      case 4:
      return 5;
      case 5:
      return 6;
      case 6:
      return 7;
      case 7:
      return 8;
      case 8:
      return 9;
      case 9:
      return 10;
      case 10:
      return 11;
      case 11:
      return 12;
      case 12:
      return 13;
      case 13:
      return 14;
    }
    return 0;
  }

  @Override
  public void writeCode(Object s_opCode) {
    ((AdLoadListener)s_opCode).onFailure(AdErrors.create(11, null, null));
  }

  @Override
  public Object getSignature(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    // A null provider falls back to the standard lookup across installed providers; an unsupported
    // algorithm throws NoSuchAlgorithmException.
    if (provider == null) {
      return Signature.getInstance(algorithm);
    }
    return Signature.getInstance(algorithm, provider);
  }

  @Override
  public Object newSet() {
    // A LinkedHashSet keeps its elements in insertion order.
    return new LinkedHashSet();
  }

  @Override
  public Iterator iterate(TextSplitter splitter, CharSequence charSequence) {
    return new SplitIterator(this, splitter, charSequence);
  }

  @Override
  public void reset() {}

  @Override
  public TrackSink createSession(int id, int type) {
    return new NoOpTrackSink();
  }

  @Override
  public void onEvent(SeekInfo flushInterval) {}
}
