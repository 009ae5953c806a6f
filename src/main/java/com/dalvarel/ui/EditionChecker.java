package com.dalvarel.ui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.app.core.platform.ui.RuntimeFlags;
import com.dalvarel.AccountHolder;
import com.app.core.model.AppInfo;
import com.dalvarel.LicenseState;
import com.dalvarel.Messages;
import com.dalvarel.account.LicenseInfo;
import com.dalvarel.reflect.ReflectionHelper;
import com.app.plugin.core.stats.LicenseTracker;
import com.app.plugin.core.stats.LicenseType;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class EditionChecker {

  @NotNull
  public static final AppInfo product;
  private static final String[] decodedStrings;
  private static final String[] decodeCache;

  static {
    long seed = 51539363653047L;
    long mixed = seed ^ 0x449dfe3960fdL;
    int idPart = (int) (mixed >>> 32);
    int highPart = (int) (mixed << 32 >>> 48);
    int lowPart = (int) (mixed << 48 >>> 48);
    String[] strings = new String[26];
    if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
       decodedStrings = strings;
       decodeCache = new String[] {
          "store", "security.edition", "true", "security.plugin.enabled", "licence.label.none", "…", "licence.label",
          "SEC", "Security", "Argument for @NotNull parameter '%s' of %s.%s must not be null",
          "@NotNull method %s.%s must not return null", "appInfo", "listener", "com/dalvarel/ui/EditionChecker",
          "appInfo", "com/dalvarel/ui/EditionChecker", "buildLicenseLabel", "buildLicenseLabel", "getProductPlugins",
          "isDefaultProduct", "isEnabledFor", "matchesProduct", "isLicensedFor", "getLicenseType", "isProductEnabled",
          "buildLicenseLabel"
       };
    } else {
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    // Unpack the length-prefixed chunks of both packed tables into the string table
    outer:
    while (true) {
      int key = 76;
      String chunk = packed.substring(++position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 51;
              break;
            case 1:
              mask = 125;
              break;
            case 2:
              mask = 56;
              break;
            case 3:
              mask = 72;
              break;
            case 4:
              mask = 49;
              break;
            case 5:
              mask = 106;
              break;
            default:
              mask = 86;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        if (stage == 0) {
          strings[count++] = decoded;
          if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
          } else {
            break outer;
          }
        } else {
          strings[count++] = decoded;
          if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue outer;
          }
          packed = "";
          packedLength = "".length();
          chunkLength = '\u0018';
          position = -1;
        }
        key = 91;
        chunk = packed.substring(++position, position + chunkLength);
        stage = 0;
      }
    }
    decodedStrings = strings;
    decodeCache = new String[26];
    }
    product = AppInfo.create(idPart, (short) highPart, (short) lowPart,
        decodeString(-243921270 - -6852, -243921270 - -260, (int) seed),
        decodeString(-243921270 - -6839, -243921270 - -1691, (int) seed));
  }

  public static void checkEdition(CacheListener listener, long rpcCache) {
    long derivedKey = rpcCache ^ 0x14d9b80a9027L;
    LicenseTracker.getInstance();
    try {
      String eventName = decodeString(1584374160 + (char) -764, -1584374160 + -(char) -8427, (int) rpcCache);
      String propertyName = decodeString(1584374160 + (char) -763, 1584505230 - (char) -18774, (int) rpcCache);
      (eventName.equalsIgnoreCase(System.getProperty(propertyName))
          ? new AssetStoreException() : new StudentActivator()).activate(listener, derivedKey);
    } finally {
      LicenseTracker.getInstance().finish();
    }
  }

  public static boolean hasVisibleFrame() {
    Window[] windows = Window.getWindows();
    boolean testMode = RuntimeFlags.isTestMode();
    int count = windows.length;
    int index = 0;
    while (index < count) {
      Window frame = windows[index];
      if (testMode) {
        if (!(frame instanceof Frame) || !frame.isVisible()) {
          ++index;
        } else {
          return true;
        }
      } else {
        return false;
      }
    }
    return false;
  }

  public static boolean isInitialStartPending() {
    boolean testMode = RuntimeFlags.isProduction();
    CompletableDeferred data = StartupUtil.isInitialStart;
    if (testMode) {
      CompletableDeferred deferred = data;
      return deferred.isCompleted();
    }
    return data != null && !data.isCompleted();
  }

  public static boolean isDefaultProduct(@NotNull AppInfo prod) {
    boolean testMode = RuntimeFlags.isProduction();
    AppInfo productVar = prod;
    if (testMode) {
      return productVar == AppInfo.DEFAULT;
    }
    if (productVar != null) {
      return productVar == AppInfo.DEFAULT;
    }
    failWithCode(0);
    return productVar == AppInfo.DEFAULT;
  }

  public static boolean isEnabledFor(@NotNull AppInfo appInfo, @NotNull long key, @NotNull CacheListener listener) {
    boolean value = RuntimeFlags.isProduction();
    if (appInfo == null) {
      failWithCode(1);
    }
    if (listener == null) {
      failWithCode(2);
    }
    String symbol = decodeString(-58457220 - 31604, 58457220 + 8992, (int) key);
    String propertyName = decodeString(-58457220 - 31603, 58457220 + 11890, (int) key);
    boolean hasProperty = symbol.equalsIgnoreCase(System.getProperty(propertyName));
    if (value) {
      return hasProperty;
    }
    if (hasProperty) {
      return true;
    }
    boolean match = matchesProduct(appInfo, listener);
    return match;
  }

  public static boolean matchesProduct(@NotNull AppInfo prod, @NotNull CacheListener licenseInfo) {
    boolean isProduction = RuntimeFlags.isProduction();
    if (prod == null) {
      failWithCode(3);
    }
    if (licenseInfo == null) {
      failWithCode(4);
    }
    boolean equals = prod.equals(licenseInfo.getProduct());
    boolean res;
    if (isProduction) {
      res = equals;
    } else if (equals) {
      res = false;
    } else {
      boolean registered = licenseInfo.isRegistered(prod);
      res = !registered;
    }
    return res;
  }

  public static boolean isLicensedFor(@NotNull AppInfo appInfo, @NotNull CacheListener caches) {
    boolean testMode = RuntimeFlags.isProduction();
    if (appInfo == null) {
      failWithCode(5);
    }
    CacheListener props = caches;
    if (testMode) {
      LicenseState state = props.getProject(appInfo);
      return state.isLicensed();
    }
    if (props != null) {
      LicenseState state = caches.getProject(appInfo);
      return state != null && state.isLicensed();
    }
    failWithCode(6);
    LicenseState state = caches.getProject(appInfo);
    return state != null && state.isLicensed();
  }

  @NotNull
  static LicenseType getLicenseType(@NotNull CacheListener listener) {
    boolean isTestMode = RuntimeFlags.isTestMode();
    if (isTestMode && listener == null) {
      failWithCode(7);
    }
    AppInfo key = listener.getProduct();
    if (key == null) {
      return LicenseType.None;
    }
    LicenseState state = listener.getProject(key);
    if (isTestMode) {
      if (state == null) {
        return LicenseType.None;
      }
      if (state.isTrial()) {
        return LicenseType.Trial;
      }
    }
    LicenseInfo info = state.getLicenseInfo();
    if (isTestMode && info == null) {
      return LicenseType.None;
    }
    boolean extras = info.isStudent();
    if (isTestMode) {
      if (extras) {
        return LicenseType.Student;
      }
      extras = info.isClassroom();
      if (extras) {
        return LicenseType.Classroom;
      }
      extras = info.isOpenSource();
      if (extras) {
        return LicenseType.OpenSource;
      }
      extras = info.isPersonal();
      if (extras) {
        return LicenseType.Personal;
      }
      extras = info.isNonCommercial();
    }
    if (extras) {
      return LicenseType.NonCommercial;
    }
    return LicenseType.Commercial;
  }

  public static boolean checkApplicationFlag(int i, short s, short s2) {
    long key = ((i & 0xFFFFFFFFL) << 32) | ((s & 0xFFFFFFFFFFFFL) << 48 >>> 32) | ((s2 & 0xFFFFFFFFFFFFL) << 48 >>> 48);
    long derived = key ^ 0x3953c685c46fL;
    int idPart = (int) (derived >>> 32);
    int highPart = (int) (derived << 32 >>> 48);
    int lowPart = (int) (derived << 48 >>> 48);
    boolean testMode = RuntimeFlags.isProduction();
    Application application = ApplicationManager.getApplication();
    Object[] noArgs = ReflectionHelper.noArgs();
    Method flagGetter = ReflectionHelper.method(4761057565287444291L, key);
    boolean hasLicense;
    try {
      hasLicense = ((Boolean) flagGetter.invoke(application, noArgs)).booleanValue();
    } catch (InvocationTargetException targetException) {
      throw sneakyThrow(targetException.getTargetException());
    } catch (IllegalAccessException accessException) {
      throw sneakyThrow(accessException);
    }
    boolean result;
    if (testMode) {
      result = hasLicense;
    } else if (!hasLicense) {
      result = true;
    } else {
      boolean activator = AccountHolder.checkAccess(idPart, (short) highPart, (short) lowPart);
      result = activator;
    }
    return result;
  }

  public static boolean isProductEnabled(@NotNull long product1, @NotNull AppInfo appInfo) {
    long moduleAccessor = product1 ^ 0x2a158d113a92L;
    if (appInfo == null) {
      failWithCode(18);
    }
    AccountHolder accountHolder = AccountHolder.current();
    boolean activatedBy = isActivatedBy(accountHolder, moduleAccessor, appInfo);
    return activatedBy;
  }

  public static boolean isActivatedBy(@Nullable AccountHolder holder, @NotNull long product2, @NotNull AppInfo appInfo2) {
    long rpcCache = product2 ^ 0x62571c5d1e0aL;
    boolean isEnabled = RuntimeFlags.isTestMode();
    if (isEnabled) {
      if (appInfo2 == null) {
        failWithCode(19);
      }
    }
    AppInfo application = appInfo2;
    boolean criteria = application.requiresLicense();
    if (!isEnabled) {
      return criteria;
    }
    if (!criteria) {
      return false;
    }
    if (holder != null) {
      criteria = holder.verify(rpcCache);
      if (!criteria) {
        return true;
      }
    }
    return false;
  }

  @Nls
  @NotNull
  static String buildLicenseLabel(@NotNull int i, @NotNull CacheListener listener, short s, short s2) {
    long moduleInfo = ((i & 0xFFFFFFFFL) << 32) | ((s & 0xFFFFFFFFFFFFL) << 48 >>> 32) | ((s2 & 0xFFFFFFFFFFFFL) << 48 >>> 48);
    boolean isEnabled = RuntimeFlags.isTestMode();
    Object product;
    if (isEnabled) {
      if (listener == null) {
        failWithCode(20);
      }
      Object[] productArgs = ReflectionHelper.args(listener.getProduct());
      Method activationCode = ReflectionHelper.method(-5804350667821335458L, moduleInfo);
      try {
        product = activationCode.invoke(null, productArgs);
      } catch (InvocationTargetException targetException) {
        throw sneakyThrow(targetException.getTargetException());
      } catch (IllegalAccessException accessException) {
        throw sneakyThrow(accessException);
      }
      Object[] nameArgs = ReflectionHelper.args((Function<AppInfo, String>) appInfo -> listener.getProductName(appInfo));
      Method activationCode1 = ReflectionHelper.method(-5804272573150417398L, moduleInfo);
      try {
        product = activationCode1.invoke(product, nameArgs);
      } catch (InvocationTargetException targetException) {
        throw sneakyThrow(targetException.getTargetException());
      } catch (IllegalAccessException accessException) {
        throw sneakyThrow(accessException);
      }
      Object[] version = ReflectionHelper.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
      Method shadowInstance = ReflectionHelper.method(-5790125933632276545L, moduleInfo);
      try {
        product = shadowInstance.invoke(product, version);
      } catch (InvocationTargetException targetException) {
        throw sneakyThrow(targetException.getTargetException());
      } catch (IllegalAccessException accessException) {
        throw sneakyThrow(accessException);
      }
    } else {
      product = listener;
    }
    String label = (String) product;
    boolean isEmpty = StringUtil.isEmptyOrSpaces(label);
    if (!isEnabled) {
      String suffix = decodeString(276164490 + (char) -2996, 276164490 + (char) -15594, (int) moduleInfo);
      failWithCode(1);
      return suffix;
    }
    if (isEmpty) {
      String brand = decodeString(276164490 + (char) -2998, 276164490 + (char) -23562, (int) moduleInfo);
      brand = Messages.message(brand, new Object[0]);
      if (brand == null) {
        failWithCode(21);
      }
      return brand;
    }
    if (label.length() > 25) {
      label = label.substring(0, 24) + decodeString(276164490 + (char) -2997, -276164490 + -(char) -22495, (int) moduleInfo);
    }
    String suffix = decodeString(276164490 + (char) -2996, 276164490 + (char) -15594, (int) moduleInfo);
    String result = Messages.message(suffix, new Object[]{label});
    if (result == null) {
      failWithCode(22);
    }
    return result;
  }

  @NotNull
  public static @Unmodifiable List<IdeaPluginDescriptor> getProductPlugins() {
    List<IdeaPluginDescriptor> products = ContainerUtil.filter(PluginManager.getPlugins(), ideaPluginDescriptor -> {
      boolean testMode = RuntimeFlags.isProduction();
      if (!testMode && ideaPluginDescriptor.isEnabled()) {
        return false;
      }
      return ideaPluginDescriptor.getProductCode() != null;
    });
    if (products == null) {
      failWithCode(23);
    }
    return products;
  }

  // Builds the message for a reported null argument or result and throws it
  private static void failWithCode(int i) {
    long initialValue = 105402482525804L;
    boolean isEnabled = RuntimeFlags.isTestMode();
    String description;
    switch (i) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        description = decodeString(-309849480 - 18400, -309849480 - 13258, (int) initialValue);
        break;
      default:
        description = decodeString(-309849480 - 18397, 309849480 + (char) -30624, (int) initialValue);
        break;
    }
    int size;
    if (isEnabled) {
      switch (i) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    } else {
      size = i;
    }
    Object[] args = new Object[size];
    if (isEnabled) {
      switch (i) {
        case 2:
        case 4:
        case 6:
        case 7:
        case 20:
          args[0] = decodeString(-309849480 - 18394, 309849480 + 15893, (int) initialValue);
          break;
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          args[0] = decodeString(-309849480 - 18393, -309849480 + -(char) -32487, (int) initialValue);
          break;
        case 18:
        case 19:
          args[0] = decodeString(-309849480 - 18396, -309849480 - 23266, (int) initialValue);
          break;
        default:
          args[0] = decodeString(-309849480 - 18399, 309849480 + 14777, (int) initialValue);
          break;
      }
    }
    // Without the test flag the cases fall through and the last assignment wins
    switch (i) {
      default:
        args[1] = decodeString(-309849480 - 18395, -309849480 + -(char) -32347, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        args[1] = decodeString(-309849480 - 18422, -309849480 - 26955, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 21:
      case 22:
        args[1] = decodeString(-309849480 - 18421, -309849480 + -(char) -30648, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 23:
        args[1] = decodeString(-309849480 - 18424, 309849480 + (char) -28346, (int) initialValue);
    }
    switch (i) {
      default:
        args[2] = decodeString(-309849480 - 18423, 309849480 + 32422, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 1:
      case 2:
        args[2] = decodeString(-309849480 - 18418, 309849480 + 17480, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 3:
      case 4:
        args[2] = decodeString(-309849480 - 18417, 309849480 + 12786, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 5:
      case 6:
        args[2] = decodeString(-309849480 - 18420, -309849480 - 10517, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 7:
        args[2] = decodeString(-309849480 - 18419, 309849480 + 21254, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        if (isEnabled) {
          break;
        }
      case 18:
      case 19:
        args[2] = decodeString(-309849480 - 18414, -309849480 - 22668, (int) initialValue);
        if (isEnabled) {
          break;
        }
      case 20:
        args[2] = decodeString(-309849480 - 18413, -309849480 + -(char) -31926, (int) initialValue);
    }
    String message = String.format(description, args);
    switch (i) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  // Decodes an entry of the string table once and caches it
  private static String decodeString(final int originalIdx, final int value, final int stateVal) {
    final int cacheKey = (originalIdx ^ stateVal ^ 0x4CFE) & 0xFFFF;
    if (decodeCache[cacheKey] != null) {
      return decodeCache[cacheKey];
    }
    final char[] chars = decodedStrings[cacheKey].toCharArray();
    int seed;
    seed = switch (chars[0] & 0xFF) {
      case 0 -> 75;
      case 1 -> 95;
      case 2 -> 237;
      case 3 -> 80;
      case 4 -> 140;
      case 5 -> 154;
      case 6 -> 211;
      case 7 -> 218;
      case 8 -> 11;
      case 9 -> 50;
      case 10 -> 70;
      case 11 -> 226;
      case 12 -> 202;
      case 13 -> 150;
      case 14 -> 221;
      case 15 -> 222;
      case 16 -> 10;
      case 17 -> 158;
      case 18 -> 39;
      case 19 -> 77;
      case 20 -> 175;
      case 21 -> 63;
      case 22 -> 15;
      case 23 -> 198;
      case 24 -> 189;
      case 25 -> 68;
      case 26 -> 168;
      case 27 -> 7;
      case 28 -> 1;
      case 29 -> 234;
      case 30 -> 238;
      case 31 -> 79;
      case 32 -> 170;
      case 33 -> 201;
      case 34 -> 105;
      case 35 -> 207;
      case 36 -> 166;
      case 37 -> 135;
      case 38 -> 142;
      case 39 -> 92;
      case 40 -> 21;
      case 41 -> 231;
      case 42 -> 243;
      case 43 -> 58;
      case 44 -> 200;
      case 45 -> 174;
      case 46 -> 114;
      case 47 -> 164;
      case 48 -> 108;
      case 49 -> 17;
      case 50 -> 66;
      case 51 -> 193;
      case 52 -> 28;
      case 53 -> 14;
      case 54 -> 29;
      case 55 -> 36;
      case 56 -> 206;
      case 57 -> 104;
      case 58 -> 111;
      case 59 -> 153;
      case 60 -> 229;
      case 61 -> 69;
      case 62 -> 0;
      case 63 -> 192;
      case 64 -> 163;
      case 65 -> 121;
      case 66 -> 236;
      case 67 -> 212;
      case 68 -> 250;
      case 69 -> 126;
      case 70 -> 109;
      case 71 -> 199;
      case 72 -> 110;
      case 73 -> 118;
      case 74 -> 5;
      case 75 -> 48;
      case 76 -> 157;
      case 77 -> 149;
      case 78 -> 171;
      case 79 -> 205;
      case 80 -> 169;
      case 81 -> 197;
      case 82 -> 147;
      case 83 -> 227;
      case 84 -> 49;
      case 85 -> 113;
      case 86 -> 125;
      case 87 -> 12;
      case 88 -> 185;
      case 89 -> 228;
      case 90 -> 97;
      case 91 -> 24;
      case 92 -> 209;
      case 93 -> 182;
      case 94 -> 176;
      case 95 -> 217;
      case 96 -> 203;
      case 97 -> 35;
      case 98 -> 106;
      case 99 -> 143;
      case 100 -> 94;
      case 101 -> 40;
      case 102 -> 64;
      case 103 -> 99;
      case 104 -> 65;
      case 105 -> 148;
      case 106 -> 210;
      case 107 -> 33;
      case 108 -> 3;
      case 109 -> 165;
      case 110 -> 87;
      case 111 -> 167;
      case 112 -> 89;
      case 113 -> 255;
      case 114 -> 67;
      case 115 -> 43;
      case 116 -> 180;
      case 117 -> 244;
      case 118 -> 159;
      case 119 -> 179;
      case 120 -> 23;
      case 121 -> 25;
      case 122 -> 196;
      case 123 -> 96;
      case 124 -> 131;
      case 125 -> 71;
      case 126 -> 18;
      case 127 -> 88;
      case 128 -> 76;
      case 129 -> 172;
      case 130 -> 241;
      case 131 -> 184;
      case 132 -> 37;
      case 133 -> 54;
      case 134 -> 59;
      case 135 -> 86;
      case 136 -> 46;
      case 137 -> 233;
      case 138 -> 83;
      case 139 -> 186;
      case 140 -> 51;
      case 141 -> 91;
      case 142 -> 102;
      case 143 -> 123;
      case 144 -> 213;
      case 145 -> 45;
      case 146 -> 223;
      case 147 -> 239;
      case 148 -> 138;
      case 149 -> 26;
      case 150 -> 249;
      case 151 -> 74;
      case 152 -> 42;
      case 153 -> 31;
      case 154 -> 187;
      case 155 -> 177;
      case 156 -> 101;
      case 157 -> 52;
      case 158 -> 161;
      case 159 -> 82;
      case 160 -> 254;
      case 161 -> 47;
      case 162 -> 122;
      case 163 -> 160;
      case 164 -> 98;
      case 165 -> 32;
      case 166 -> 127;
      case 167 -> 84;
      case 168 -> 116;
      case 169 -> 178;
      case 170 -> 20;
      case 171 -> 133;
      case 172 -> 136;
      case 173 -> 130;
      case 174 -> 120;
      case 175 -> 247;
      case 176 -> 128;
      case 177 -> 252;
      case 178 -> 4;
      case 179 -> 85;
      case 180 -> 90;
      case 181 -> 81;
      case 182 -> 72;
      case 183 -> 242;
      case 184 -> 194;
      case 185 -> 78;
      case 186 -> 190;
      case 187 -> 204;
      case 188 -> 6;
      case 189 -> 27;
      case 190 -> 124;
      case 191 -> 134;
      case 192 -> 8;
      case 193 -> 156;
      case 194 -> 251;
      case 195 -> 119;
      case 196 -> 30;
      case 197 -> 195;
      case 198 -> 214;
      case 199 -> 129;
      case 200 -> 107;
      case 201 -> 41;
      case 202 -> 232;
      case 203 -> 44;
      case 204 -> 181;
      case 205 -> 2;
      case 206 -> 152;
      case 207 -> 155;
      case 208 -> 34;
      case 209 -> 19;
      case 210 -> 139;
      case 211 -> 253;
      case 212 -> 248;
      case 213 -> 173;
      case 214 -> 220;
      case 215 -> 146;
      case 216 -> 53;
      case 217 -> 60;
      case 218 -> 55;
      case 219 -> 137;
      case 220 -> 16;
      case 221 -> 162;
      case 222 -> 191;
      case 223 -> 38;
      case 224 -> 112;
      case 225 -> 245;
      case 226 -> 9;
      case 227 -> 13;
      case 228 -> 93;
      case 229 -> 22;
      case 230 -> 151;
      case 231 -> 208;
      case 232 -> 115;
      case 233 -> 188;
      case 234 -> 240;
      case 235 -> 100;
      case 236 -> 183;
      case 237 -> 103;
      case 238 -> 141;
      case 239 -> 219;
      case 240 -> 145;
      case 241 -> 56;
      case 242 -> 225;
      case 243 -> 224;
      case 244 -> 246;
      case 245 -> 144;
      case 246 -> 61;
      case 247 -> 117;
      case 248 -> 73;
      case 249 -> 216;
      case 250 -> 215;
      case 251 -> 57;
      case 252 -> 235;
      case 253 -> 62;
      case 254 -> 230;
      default -> 132;
    };
    int mixedKey = value ^ stateVal;
    int keyByte = (mixedKey & 0xFF) - seed;
    if (keyByte < 0) {
      keyByte += 256;
    }
    int secondaryKey = ((mixedKey & 0xFFFF) >>> 8) - seed;
    if (secondaryKey < 0) {
      secondaryKey += 256;
    }
    for (int i = 0; i < chars.length; i++) {
      if (i % 2 == 0) {
        chars[i] = (char) (chars[i] ^ keyByte);
        keyByte = ((keyByte >>> 3 | keyByte << 5) ^ chars[i]) & 0xFF;
      } else {
        chars[i] = (char) (chars[i] ^ secondaryKey);
        secondaryKey = ((secondaryKey >>> 3 | secondaryKey << 5) ^ chars[i]) & 0xFF;
      }
    }
    decodeCache[cacheKey] = new String(chars).intern();
    return decodeCache[cacheKey];
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
