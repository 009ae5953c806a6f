/*
 * Builds the user-facing text for license states: labels, status lines, details, dates,
 * placeholders and mnemonic labels. Most methods pick a message key with decryptString and fill it
 * with Messages.format. The rest delegate to the LicenseTextSource or to the license itself.
 * Callers pass numeric keys whose low 32 bits become the seed that selects each message key.
 * Branches depend on RuntimeFlags, and license facts come either from protected getters that
 * subclasses may override or from ProductLicense.getData().verify(...) with a request object.
 * Errors go through fail, which formats a message and throws, and through sneakyThrow, which
 * rethrows a cause without wrapping it.
 */
package com.dalvarel.ui;

import com.intellij.BundleBase;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.text.DateFormatUtil;
import com.app.core.platform.ui.RuntimeFlags;
import com.dalvarel.account.info.LicenseInfo;
import com.dalvarel.core.common.AccountHolder;
import com.dalvarel.core.common.AppInfo;
import com.dalvarel.core.common.Messages;
import com.dralafen.rpc.CheckRequest;
import com.dralafen.rpc.DateKey;
import com.dralafen.rpc.ProductLicense;
import com.dalvarel.core.common.rpc.ReflectionHelper;
import com.dralafen.rpc.ResultCollector;
import com.dralafen.rpc.SubtitleKey;
import com.dralafen.rpc.TitleKey;
import com.dralafen.rpc.LicenseChecker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The only instance state is source, and the string tables are static, so every instance shares
 * one decoded-string cache.
 */
public class TextFormatter implements LicenseTypeSwitch {
  /**
   * Supplies the label, description and acceptance decisions that formatLabel, describeAt and
   * formatCounted delegate to; it is set once in the constructor.
   */
  @NotNull
  private final LicenseTextSource source;

  public TextFormatter(@NotNull LicenseTextSource source) {
    this.source = source;
  }

  @Override
  @NlsSafe @NotNull
  public String formatLabel(@NotNull AppInfo license) {
    return source.getLabel(license);
  }

  /**
   * Only the key is changed, by a fixed XOR, before delegating; the AppInfo argument is passed
   * through unchanged.
   */
  @Override
  @Nullable
  public String describeAt(@NotNull AppInfo dateTime, long key) {
    return source.describe(key ^ 0x38f61886d1e2L, dateTime);
  }

  /**
   * Returns one of two status messages, or null when neither condition holds.
   */
  @Override
  @Nullable
  public String describeTime(@NotNull LicenseInfo info, long key) {
    // In production only canShowStatus decides, and the method returns the second message or null;
    // isEnabled and isChecked are not consulted.
    boolean production = RuntimeFlags.isProduction();
    boolean status = canShowStatus(info);
    if (!production) {
      // Outside production, either a displayable status or an enabled license returns the first
      // message at once, without the verify call in isChecked.
      if (status || isEnabled(info)) {
        return Messages.format(decryptString(-144132690, 144124337, (int) key));
      }
      // Example outside production: canShowStatus false, isEnabled false and isChecked true gives
      // the second message; all three false gives null.
      status = isChecked(info);
    }

    return status ? Messages.format(decryptString(-144132689, -144139901, (int) key)) : null;
  }

  /**
   * These predicates are protected hooks: describeTime and formatMnemonicLabel call them instead
   * of reading the license directly, so a subclass can change where these states come from.
   */
  protected boolean canShowStatus(@NotNull LicenseInfo license) {
    return license.canShowStatus();
  }

  protected boolean isEnabled(@NotNull LicenseInfo license) {
    return license.isEnabled();
  }

  protected boolean isChecked(@NotNull LicenseInfo license) {
    // In test mode, a license that is not a ProductLicense counts as unchecked without any verify
    // call.
    if (RuntimeFlags.isTestMode() && !(license instanceof ProductLicense)) {
      return false;
    }
    // Only an exact Boolean.TRUE counts as checked; a null or any other result from verify gives
    // false.
    return Boolean.TRUE.equals(((ProductLicense) license).getData().verify(new CheckRequest()));
  }

  @Override
  @NlsSafe @NotNull
  public String formatCounted(int keyHigh, @NotNull LicenseInfo license, short keyMid, short keyLow) {
    // Packs three parts into one long: keyHigh fills the upper 32 bits and keyMid and keyLow are
    // taken as unsigned 16-bit values. Example: keyHigh 1, keyMid -1, keyLow 2 gives
    // 0x1_FFFF_0002. Only the low 32 bits, from keyMid and keyLow, reach decryptString as the
    // seed.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    boolean testMode = RuntimeFlags.isTestMode();
    String additionalInfo;
    // In test mode a ProductLicense builds its details from the verified subtitle and title; other
    // licenses use getDetails.
    if (testMode && license instanceof ProductLicense) {
      LicenseChecker checker = ((ProductLicense) license).getData();
      String title = String.valueOf(checker.verify(new TitleKey()));
      String subtitle = String.valueOf(checker.verify(new SubtitleKey()));
      // String.valueOf turns a null verify result into the text "null", so only an empty title
      // drops the separator and the title. The separator goes before the title, and the subtitle
      // comes first in additionalInfo.
      title = StringUtil.isEmpty(title) ? "" : decryptString(-615562272, -615574455, (int) key) + title;
      additionalInfo = subtitle + title;
    } else {
      additionalInfo = license.getDetails();
    }
    // The source's acceptance decision picks which of two message formats gets additionalInfo.
    String format = source.accepts(license)
                    ? decryptString(-615562271, 615551487, (int) key)
                    : decryptString(-615562266, 615553351, (int) key);
    if (!testMode) {
      // always throws
      fail(1);
    }
    // Reached only in test mode, because the branch above never returns normally.
    return Messages.format(format, additionalInfo);
  }

  @Override
  @NlsSafe @Nullable
  public String formatDate(long key, @NotNull LicenseInfo info) {
    // Outside production the created date is compared against the current time, and a missing date
    // on either side gives null. In production the created date itself is the receiver of the
    // comparison.
    boolean production = RuntimeFlags.isProduction();
    Date date1 = getCreatedDate(info);
    Date date2 = getModifiedDate(info);
    Date currentDate = date1;
    if (!production) {
      if (date1 == null || date2 == null) return null;
      currentDate = new Date();
    }

    // the date comparison is resolved and invoked reflectively
    Object[] args = ReflectionHelper.argumentsFor(date2);
    // ReflectionHelper resolves the Method from a fixed id and the caller's key. The method is
    // invoked on currentDate with arguments built from the modified date and must return a
    // Boolean.
    Method method = ReflectionHelper.methodFor(6990654165673672022L, key);
    boolean result;
    try {
      result = (Boolean) method.invoke(currentDate, args);
    } catch (InvocationTargetException e) {
      // The target's own exception is rethrown unwrapped, so callers see the original exception
      // rather than InvocationTargetException.
      throw sneakyThrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }

    // A true comparison formats the created date into the first message, and false formats the
    // modified date into the second. DateFormatUtil.formatDate renders each date.
    return result
           ? Messages.format(decryptString(-1585189486, -1585201023, (int) key), DateFormatUtil.formatDate(date1))
           : Messages.format(decryptString(-1585189487, 1585198889, (int) key), DateFormatUtil.formatDate(date2));
  }

  /**
   * Protected so subclasses can supply the dates that formatDate compares.
   */
  @Nullable
  protected Date getCreatedDate(@NotNull LicenseInfo license) {
    return license.getCreatedDate();
  }

  @Nullable
  protected Date getModifiedDate(@NotNull LicenseInfo license) {
    // Outside production a license that is not a ProductLicense has no modified date, which makes
    // formatDate return null.
    if (!RuntimeFlags.isProduction() && !(license instanceof ProductLicense)) {
      return null;
    }
    ProductLicense product = (ProductLicense) license;
    // The license's code is wrapped in a DateKey request, and the verify result is cast to Date.
    return (Date) product.getData().verify(new DateKey(product.getCode()));
  }

  @Override
  @NlsSafe @Nullable
  public String getSubtitle(@NotNull LicenseInfo license) {
    return license.getSubtitle();
  }

  @Override
  @NlsSafe @Nullable
  public String formatPlaceholder(int keyHigh, short keyMid, short keyLow, @NotNull LicenseInfo license) {
    // Uses the same 32/16/16 key packing as formatCounted, with keyMid and keyLow forming the
    // seed.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    boolean testMode = RuntimeFlags.isTestMode();
    String parameter = null;
    // In test mode only a ProductLicense is asked for its collector value; other license types
    // leave parameter null.
    if (!testMode || license instanceof ProductLicense) {
      Object value = ((ProductLicense) license).getData().verify(new ResultCollector());
      // In test mode a null collector value stays null instead of becoming text.
      parameter = (testMode && value == null) ? null : value.toString();
      if (!testMode) {
        parameter = null;
      }
    }
    // In test mode the result is null unless the collector produced a value. Otherwise that
    // value's text is formatted into the placeholder message.
    if (testMode && parameter == null) return null;
    return Messages.format((parameter != null) ? decryptString(461254657, -461257688, (int) key) : null, parameter);
  }

  @Nullable
  @Override
  public String formatMnemonicLabel(@NotNull LicenseInfo info, @NotNull AppInfo license, long key) {
    // Disabled licenses get no mnemonic label.
    if (!isEnabled(info)) return null;

    // The display name comes from the account-wide name provider for this AppInfo, with the flag
    // passed as false.
    String product = AccountHolder.getInstance().getNameProvider().getDisplayName(license, false);
    // The name goes through BundleBase.replaceMnemonicAmpersand before it is formatted, so the
    // platform's mnemonic rules apply to ampersands in it.
    return Messages.format(decryptString(-954198471, 954195079, (int) key), BundleBase.replaceMnemonicAmpersand(product));
  }

  // Builds the error message for the given code and throws it.
  private static void fail(final int code) {
    // The seed is fixed, so the messages built here do not depend on any caller key. Only the low
    // 32 bits are used.
    final long key = 81618987613728L;
    final boolean testMode = RuntimeFlags.isTestMode();
    final String format;
    // Codes 2, 9 and 10 share one format and later raise IllegalStateException; every other code
    // uses the second format.
    switch (code) {
      case 2:
      case 9:
      case 10:
        format = decryptString(-1724058909, 1724066163, (int) key);
        break;
      default:
        format = decryptString(-1724058912, -1724086088, (int) key);
        break;
    }
    // In test mode the argument array has 2 slots for codes 2, 9 and 10 and 3 slots for all other
    // codes, matching the slots filled below.
    int argCount = code;
    if (testMode) {
      switch (code) {
        case 2:
        case 9:
        case 10:
          argCount = 2;
          break;
        default:
          argCount = 3;
          break;
      }
    }
    final Object[] args = new Object[argCount];
    // Slot 0 is filled only in test mode, with one text per group of codes.
    if (testMode) {
      switch (code) {
        case 1:
        case 3:
          args[0] = decryptString(-1724058907, 1724087833, (int) key);
          break;
        case 2:
        case 9:
        case 10:
          args[0] = decryptString(-1724058908, -1724073053, (int) key);
          break;
        case 4:
        case 5:
        case 6:
        case 7:
        case 16:
          args[0] = decryptString(-1724058905, 1724074297, (int) key);
          break;
        case 8:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
          args[0] = decryptString(-1724058906, -1724073956, (int) key);
          break;
        case 17:
          args[0] = decryptString(-1724058887, -1724085835, (int) key);
          break;
        default:
          args[0] = decryptString(-1724058910, -1724084494, (int) key);
          break;
      }
    }
    // without the test flag each case falls through to the following ones
    switch (code) {
      default:
        args[1] = decryptString(-1724058888, -1724085821, (int) key);
        if (testMode) break;
      case 2:
        args[1] = decryptString(-1724058885, -1724071131, (int) key);
        if (testMode) break;
      case 9:
      case 10:
        args[1] = decryptString(-1724058886, -1724075530, (int) key);
    }
    // In test mode, codes 2, 9 and 10 break before any write here, because their array has only
    // two slots. Codes 16 and 17 take the last assignment, which needs no break.
    switch (code) {
      default:
        args[2] = decryptString(-1724058883, -1724068254, (int) key);
        if (testMode) break;
      case 1:
        args[2] = decryptString(-1724058884, -1724081510, (int) key);
        if (testMode) break;
      case 2:
      case 9:
      case 10:
        if (testMode) break;
      case 3:
        args[2] = decryptString(-1724058881, 1724076114, (int) key);
        if (testMode) break;
      case 4:
        args[2] = decryptString(-1724058882, 1724072144, (int) key);
        if (testMode) break;
      case 5:
        args[2] = decryptString(-1724058895, -1724069234, (int) key);
        if (testMode) break;
      case 6:
        args[2] = decryptString(-1724058896, 1724078450, (int) key);
        if (testMode) break;
      case 7:
        args[2] = decryptString(-1724058893, -1724071382, (int) key);
        if (testMode) break;
      case 8:
        args[2] = decryptString(-1724058894, 1724060699, (int) key);
        if (testMode) break;
      case 11:
        args[2] = decryptString(-1724058891, 1724070897, (int) key);
        if (testMode) break;
      case 12:
        args[2] = decryptString(-1724058892, -1724065041, (int) key);
        if (testMode) break;
      case 13:
        args[2] = decryptString(-1724058889, 1724074518, (int) key);
        if (testMode) break;
      case 14:
        args[2] = decryptString(-1724058890, -1724059482, (int) key);
        if (testMode) break;
      case 15:
        args[2] = decryptString(-1724058935, 1724061178, (int) key);
        if (testMode) break;
      case 16:
      case 17:
        args[2] = decryptString(-1724058936, -1724063576, (int) key);
    }
    // String.format fills the chosen format from args in order.
    final String message = String.format(format, args);
    // For example, code 12 in test mode ends as an IllegalArgumentException carrying the
    // three-argument message.
    switch (code) {
      case 2:
      case 9:
      case 10:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  /**
   * The unchecked cast lets a checked Throwable leave a method that does not declare it. The
   * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler accepts
   * the flow, though the method itself always throws.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the packed string selected by the keys and caches it.
  private static String decryptString(int key1, int key2, final int seed) {
    // The XOR of key1, the seed and a fixed mask, cut to 16 bits, selects the slot shared by both
    // tables. The same slot is used for the cache lookup and for the encoded source.
    final int index = (key1 ^ seed ^ 0xffff8cc9) & 0xffff;
    // A cached slot is returned at once, so key2 only affects the first decode of each slot.
    if (internedStrings[index] != null) {
      return internedStrings[index];
    }
    final char[] chars = strings[index].toCharArray();
    final int charOffset;
    // The low byte of the first encoded char selects a fixed offset. That char is read before the
    // loop decodes it in place.
    switch (chars[0] & 0xff) {
      case 0: charOffset = 237; break;
      case 1: charOffset = 106; break;
      case 2: charOffset = 176; break;
      case 3: charOffset = 167; break;
      case 4: charOffset = 111; break;
      case 5: charOffset = 216; break;
      case 6: charOffset = 206; break;
      case 7: charOffset = 128; break;
      case 8: charOffset = 9; break;
      case 9: charOffset = 14; break;
      case 10: charOffset = 134; break;
      case 11: charOffset = 210; break;
      case 12: charOffset = 166; break;
      case 13: charOffset = 7; break;
      case 14: charOffset = 31; break;
      case 15: charOffset = 30; break;
      case 16: charOffset = 135; break;
      case 17: charOffset = 34; break;
      case 18: charOffset = 199; break;
      case 19: charOffset = 253; break;
      case 20: charOffset = 60; break;
      case 21: charOffset = 245; break;
      case 22: charOffset = 70; break;
      case 23: charOffset = 172; break;
      case 24: charOffset = 202; break;
      case 25: charOffset = 64; break;
      case 26: charOffset = 89; break;
      case 27: charOffset = 226; break;
      case 28: charOffset = 120; break;
      case 29: charOffset = 10; break;
      case 30: charOffset = 123; break;
      case 31: charOffset = 56; break;
      case 32: charOffset = 170; break;
      case 33: charOffset = 239; break;
      case 34: charOffset = 2; break;
      case 35: charOffset = 156; break;
      case 36: charOffset = 184; break;
      case 37: charOffset = 54; break;
      case 38: charOffset = 20; break;
      case 39: charOffset = 243; break;
      case 40: charOffset = 147; break;
      case 41: charOffset = 141; break;
      case 42: charOffset = 91; break;
      case 43: charOffset = 198; break;
      case 44: charOffset = 140; break;
      case 45: charOffset = 148; break;
      case 46: charOffset = 69; break;
      case 47: charOffset = 158; break;
      case 48: charOffset = 124; break;
      case 49: charOffset = 187; break;
      case 50: charOffset = 52; break;
      case 51: charOffset = 67; break;
      case 52: charOffset = 186; break;
      case 53: charOffset = 229; break;
      case 54: charOffset = 41; break;
      case 55: charOffset = 235; break;
      case 56: charOffset = 11; break;
      case 57: charOffset = 100; break;
      case 58: charOffset = 181; break;
      case 59: charOffset = 79; break;
      case 60: charOffset = 151; break;
      case 61: charOffset = 180; break;
      case 62: charOffset = 46; break;
      case 63: charOffset = 126; break;
      case 64: charOffset = 8; break;
      case 65: charOffset = 32; break;
      case 66: charOffset = 130; break;
      case 67: charOffset = 228; break;
      case 68: charOffset = 244; break;
      case 69: charOffset = 207; break;
      case 70: charOffset = 234; break;
      case 71: charOffset = 35; break;
      case 72: charOffset = 92; break;
      case 73: charOffset = 71; break;
      case 74: charOffset = 217; break;
      case 75: charOffset = 25; break;
      case 76: charOffset = 75; break;
      case 77: charOffset = 197; break;
      case 78: charOffset = 85; break;
      case 79: charOffset = 122; break;
      case 80: charOffset = 136; break;
      case 81: charOffset = 230; break;
      case 82: charOffset = 246; break;
      case 83: charOffset = 196; break;
      case 84: charOffset = 127; break;
      case 85: charOffset = 63; break;
      case 86: charOffset = 97; break;
      case 87: charOffset = 165; break;
      case 88: charOffset = 223; break;
      case 89: charOffset = 248; break;
      case 90: charOffset = 208; break;
      case 91: charOffset = 78; break;
      case 92: charOffset = 220; break;
      case 93: charOffset = 254; break;
      case 94: charOffset = 168; break;
      case 95: charOffset = 5; break;
      case 96: charOffset = 81; break;
      case 97: charOffset = 133; break;
      case 98: charOffset = 44; break;
      case 99: charOffset = 102; break;
      case 100: charOffset = 98; break;
      case 101: charOffset = 108; break;
      case 102: charOffset = 115; break;
      case 103: charOffset = 238; break;
      case 104: charOffset = 48; break;
      case 105: charOffset = 121; break;
      case 106: charOffset = 242; break;
      case 107: charOffset = 40; break;
      case 108: charOffset = 215; break;
      case 109: charOffset = 204; break;
      case 110: charOffset = 58; break;
      case 111: charOffset = 114; break;
      case 112: charOffset = 13; break;
      case 113: charOffset = 107; break;
      case 114: charOffset = 188; break;
      case 115: charOffset = 118; break;
      case 116: charOffset = 104; break;
      case 117: charOffset = 0; break;
      case 118: charOffset = 190; break;
      case 119: charOffset = 24; break;
      case 120: charOffset = 232; break;
      case 121: charOffset = 16; break;
      case 122: charOffset = 73; break;
      case 123: charOffset = 93; break;
      case 124: charOffset = 219; break;
      case 125: charOffset = 137; break;
      case 126: charOffset = 87; break;
      case 127: charOffset = 209; break;
      case 128: charOffset = 95; break;
      case 129: charOffset = 101; break;
      case 130: charOffset = 132; break;
      case 131: charOffset = 86; break;
      case 132: charOffset = 43; break;
      case 133: charOffset = 47; break;
      case 134: charOffset = 50; break;
      case 135: charOffset = 185; break;
      case 136: charOffset = 145; break;
      case 137: charOffset = 149; break;
      case 138: charOffset = 153; break;
      case 139: charOffset = 45; break;
      case 140: charOffset = 194; break;
      case 141: charOffset = 38; break;
      case 142: charOffset = 18; break;
      case 143: charOffset = 169; break;
      case 144: charOffset = 26; break;
      case 145: charOffset = 142; break;
      case 146: charOffset = 19; break;
      case 147: charOffset = 154; break;
      case 148: charOffset = 17; break;
      case 149: charOffset = 129; break;
      case 150: charOffset = 211; break;
      case 151: charOffset = 82; break;
      case 152: charOffset = 103; break;
      case 153: charOffset = 4; break;
      case 154: charOffset = 213; break;
      case 155: charOffset = 150; break;
      case 156: charOffset = 66; break;
      case 157: charOffset = 178; break;
      case 158: charOffset = 117; break;
      case 159: charOffset = 157; break;
      case 160: charOffset = 84; break;
      case 161: charOffset = 33; break;
      case 162: charOffset = 189; break;
      case 163: charOffset = 131; break;
      case 164: charOffset = 112; break;
      case 165: charOffset = 155; break;
      case 166: charOffset = 138; break;
      case 167: charOffset = 183; break;
      case 168: charOffset = 125; break;
      case 169: charOffset = 72; break;
      case 170: charOffset = 252; break;
      case 171: charOffset = 159; break;
      case 172: charOffset = 214; break;
      case 173: charOffset = 179; break;
      case 174: charOffset = 195; break;
      case 175: charOffset = 225; break;
      case 176: charOffset = 77; break;
      case 177: charOffset = 227; break;
      case 178: charOffset = 119; break;
      case 179: charOffset = 212; break;
      case 180: charOffset = 68; break;
      case 181: charOffset = 251; break;
      case 182: charOffset = 218; break;
      case 183: charOffset = 247; break;
      case 184: charOffset = 113; break;
      case 185: charOffset = 15; break;
      case 186: charOffset = 83; break;
      case 187: charOffset = 192; break;
      case 188: charOffset = 182; break;
      case 189: charOffset = 39; break;
      case 190: charOffset = 152; break;
      case 191: charOffset = 96; break;
      case 192: charOffset = 205; break;
      case 193: charOffset = 22; break;
      case 194: charOffset = 51; break;
      case 195: charOffset = 27; break;
      case 196: charOffset = 94; break;
      case 197: charOffset = 61; break;
      case 198: charOffset = 174; break;
      case 199: charOffset = 193; break;
      case 200: charOffset = 160; break;
      case 201: charOffset = 99; break;
      case 202: charOffset = 175; break;
      case 203: charOffset = 1; break;
      case 204: charOffset = 161; break;
      case 205: charOffset = 59; break;
      case 206: charOffset = 173; break;
      case 207: charOffset = 236; break;
      case 208: charOffset = 49; break;
      case 209: charOffset = 57; break;
      case 210: charOffset = 200; break;
      case 211: charOffset = 171; break;
      case 212: charOffset = 231; break;
      case 213: charOffset = 42; break;
      case 214: charOffset = 37; break;
      case 215: charOffset = 139; break;
      case 216: charOffset = 74; break;
      case 217: charOffset = 249; break;
      case 218: charOffset = 109; break;
      case 219: charOffset = 203; break;
      case 220: charOffset = 222; break;
      case 221: charOffset = 3; break;
      case 222: charOffset = 105; break;
      case 223: charOffset = 88; break;
      case 224: charOffset = 80; break;
      case 225: charOffset = 53; break;
      case 226: charOffset = 162; break;
      case 227: charOffset = 164; break;
      case 228: charOffset = 6; break;
      case 229: charOffset = 177; break;
      case 230: charOffset = 240; break;
      case 231: charOffset = 144; break;
      case 232: charOffset = 221; break;
      case 233: charOffset = 255; break;
      case 234: charOffset = 21; break;
      case 235: charOffset = 29; break;
      case 236: charOffset = 65; break;
      case 237: charOffset = 233; break;
      case 238: charOffset = 241; break;
      case 239: charOffset = 23; break;
      case 240: charOffset = 36; break;
      case 241: charOffset = 201; break;
      case 242: charOffset = 250; break;
      case 243: charOffset = 146; break;
      case 244: charOffset = 28; break;
      case 245: charOffset = 55; break;
      case 246: charOffset = 110; break;
      case 247: charOffset = 90; break;
      case 248: charOffset = 116; break;
      case 249: charOffset = 163; break;
      case 250: charOffset = 12; break;
      case 251: charOffset = 62; break;
      case 252: charOffset = 224; break;
      case 253: charOffset = 143; break;
      case 254: charOffset = 191; break;
      default: charOffset = 76; break;
    }
    int charIndex = charOffset;
    // The two starting keys are the low and high bytes of the low 16 bits of seed XOR key2, each
    // reduced by the offset and wrapped into 0..255. Example: 0x1234 with offset 0x40 gives c1 =
    // 0x34 - 0x40 + 256 = 244 and c2 = 0x12 - 0x40 + 256 = 210.
    int c1 = ((seed ^ key2) & 0xff) - charIndex;
    if (c1 < 0) c1 += 256;
    int c2 = ((((seed ^ key2) & 0xffff) >>> 8) - charIndex);
    if (c2 < 0) c2 += 256;
    // Even positions use c1 and odd positions use c2. After each char, its key is rotated right by
    // 3 within 8 bits and XORed with the decoded char. Example: 244 rotates to 158 before that
    // XOR, so each char depends on every earlier char of the same parity.
    for (int i = 0; i < chars.length; i++) {
      if (i % 2 == 0) {
        chars[i] = (char) (chars[i] ^ c1);
        c1 = ((c1 >>> 3 | c1 << 5) ^ chars[i]) & 0xff;
      } else {
        chars[i] = (char) (chars[i] ^ c2);
        c2 = ((c2 >>> 3 | c2 << 5) ^ chars[i]) & 0xff;
      }
    }
    // The decoded text is interned and stored in the slot, so later calls return that same String
    // instance.
    internedStrings[index] = new String(chars).intern();
    return internedStrings[index];
  }
  /**
   * Encoded sources, indexed by the same slot as internedStrings; decryptString reads from it only
   * when the cache slot is empty.
   */
  private static final String[] strings;
  /**
   * Cache of decoded, interned strings, filled lazily by decryptString or up front by the static
   * initializer.
   */
  private static final String[] internedStrings;
  static {
    // Thirty-four slots are reserved, and both arrays use this size in either branch.
    String[] decoded = new String[34];
    // In this branch all 34 cache slots are filled and strings holds only null slots, so lookups
    // that land in slots 0 to 33 are served from the cache.
    if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
       strings = decoded;
       internedStrings = new String[] {
          "licence.status.active", "licence.status.checked", " - ", "licence.details.accepted",
          "licence.details.other", "licence.issued", "licence.expired", "licence.placeholder",
          "licence.mnemonic.label", "Argument for @NotNull parameter '%s' of %s.%s must not be null",
          "@NotNull method %s.%s must not return null", "source", "license", "com/dalvarel/ui/TextFormatter",
          "license", "info", "license", "com/dalvarel/ui/TextFormatter", "formatLabel", "formatCounted", "<init>",
          "formatCounted", "describeTime", "canShowStatus", "isEnabled", "isChecked", "formatDate", "getCreatedDate",
          "getModifiedDate", "getSubtitle", "formatPlaceholder", "formatMnemonicLabel", "describeAt", "formatLabel"
       };
    } else {
    // Reads length-prefixed parts from the packed text. The first part has 24 chars, and after
    // each part the next char gives the following part's length.
    int count = 0;
    String packed = "";
    int length = "".length();
    char partLength = '\u0018';
    int offset = -1;
    int key = 22;
    boolean lastPart = false;
    while (true) {
      offset++;
      String part = packed.substring(offset, offset + partLength);
      final char[] chars = part.toCharArray();
      int i = 0;
      do {
        int mask;
        // Each char is XORed with the segment key combined with a mask that cycles through seven
        // values by the char's position in its part.
        switch (i % 7) {
          case 0: mask = 76; break;
          case 1: mask = 69; break;
          case 2: mask = 103; break;
          case 3: mask = 95; break;
          case 4: mask = 14; break;
          case 5: mask = 1; break;
          default: mask = 14; break;
        }
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      // Parts are stored in the order they are read, so the read order decides each string's slot.
      decoded[count++] = new String(chars).intern();
      offset += partLength;
      if (offset < length) {
        partLength = packed.charAt(offset);
        continue;
      }
      // After the first packed segment runs out, a second one is read with a 12-char first part
      // and key 24. The loop ends when that second segment is exhausted.
      if (lastPart) {
        break;
      }
      packed = "";
      length = "".length();
      partLength = '\f';
      offset = -1;
      key = 24;
      lastPart = true;
    }
    strings = decoded;
    // In this branch the cache starts empty, and decryptString fills each slot on first use.
    internedStrings = new String[34];
    }
  }
}
