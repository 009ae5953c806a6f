package com.w.account;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.crypto.N;
import com.jetbrains.crypto.d;
import com.w.plugin.license.AccountHolder;
import com.dalvarel.ui.AuthCredentials;
import com.dralafen.rpc.LicenseListSource;
import com.dralafen.rpc.LicenseSource;
import com.dralafen.rpc.Printer;
import com.dralafen.rpc.ProductLicense;

import java.io.IOException;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountInfoMapper {
   private static String token;
   private static final String[] encodedStrings;
   private static final String[] decodedCache;

   public AccountInfoMapper() {
   }

   @Nullable
   public static JBAccountInfoService.JBAData createAuthData(@Nullable AuthCredentials credentials) {
      if (credentials == null) {
         return null;
      }
      String id = credentials.getId();
      return id != null ? new JBAccountInfoService.JBAData(id, credentials.getLoginName(), credentials.getEmail(), credentials.getPresentableName()) : null;
   }

   @NotNull
   public static JBAccountInfoService.LicenseListResult.LicenseList createLicenseList(@NotNull LicenseListSource source) {
      List<JBAccountInfoService.JbaLicense> licenses = ContainerUtil.map(source.getLicenses(), (licenseSource) -> 
         {
            return createLicense(licenseSource, 0x33366d4eb73dL ^ 0x10b6718b753cL);
         });
      return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
   }

   @NotNull
   public static JBAccountInfoService.JbaLicense createLicense(@NotNull LicenseSource source, long serializedSeed) {
      long lowWord = serializedSeed ^ 0x56594a4c770L;
      int descriptorId = (int)(lowWord >>> 32);
      int flagsHigh = (int)(lowWord << 32 >>> 48);
      int flagsLow = (int)(lowWord << 48 >>> 48);
      String productCode = source.getProductCode();
      String productName = source.getProductName();
      JBAccountInfoService.LicenseKind licenseKind = getLicenseKind(source, descriptorId, (short)flagsHigh, (short)flagsLow);
      JBAccountInfoService.LicenseeType licenseeType = getLicenseeType(source);
      JBAccountInfoService.LicensePack licensePack = getLicensePack(source);
      String productCategory = source.getProductCategory();
      Date date = source.getExpirationDate();
      Instant expirationDate = date != null ? date.toInstant() : Instant.MAX;
      return new JBAccountInfoService.JbaLicense(productCode, productName, licenseKind, licenseeType, licensePack, productCategory, expirationDate);
   }

   @NotNull
   private static JBAccountInfoService.LicensePack getLicensePack(@NotNull LicenseSource source) {
      JBAccountInfoService.LicensePack licensePack;
      if (source.isAllProductsPack()) {
         licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
      } else if (source.isDotUltimate()) {
         licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
      } else if (source.isStudentPack()) {
         licensePack = JBAccountInfoService.LicensePack.STUDENT;
      } else {
         licensePack = JBAccountInfoService.LicensePack.NONE;
      }

      return licensePack;
   }

   @NotNull
   private static JBAccountInfoService.LicenseeType getLicenseeType(@NotNull LicenseSource source) {
      JBAccountInfoService.LicenseeType licenseeType;
      if (source.isCompany()) {
         licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
      } else if (source.isPersonal()) {
         licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
      } else if (source.isIndividual()) {
         licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
      } else if (source.isStudent()) {
         licenseeType = JBAccountInfoService.LicenseeType.STUDENT;
      } else if (source.isClassroom()) {
         licenseeType = JBAccountInfoService.LicenseeType.CLASSROOM;
      } else {
         licenseeType = JBAccountInfoService.LicenseeType.UNKNOWN;
      }

      return licenseeType;
   }

   @NotNull
   private static JBAccountInfoService.LicenseKind getLicenseKind(@NotNull LicenseSource source, int descriptorId, short flagsHigh, short flagsLow) {
      long serialized = (long)descriptorId << 32 | ((long)flagsHigh << 48) >>> 32 | ((long)flagsLow << 48) >>> 48;
      JBAccountInfoService.LicenseKind licenseKind;
      String description;
      if (source instanceof ProductLicense) {
         Printer printer = new Printer();
         description = String.valueOf(((ProductLicense)source).getDescriptor().print(printer));
      } else {
         description = "";
      }

      if (description.startsWith(decodeString(-2006943840 - -(char)-18345, -2006943840 - -(char)-29402, (int)serialized))) {
         licenseKind = JBAccountInfoService.LicenseKind.TRIAL;
         if (licenseKind == null) {
            failWithMessage(7);
         }

         return licenseKind;
      } else if (description.startsWith(decodeString(-2006943840 - -(char)-18346, 2006943840 - (char)-25438, (int)serialized))) {
         licenseKind = JBAccountInfoService.LicenseKind.FREE;
         if (licenseKind == null) {
            failWithMessage(8);
         }

         return licenseKind;
      } else {
         licenseKind = JBAccountInfoService.LicenseKind.STANDARD;
         if (licenseKind == null) {
            failWithMessage(9);
         }

         return licenseKind;
      }
   }

   @NotNull
   public static JBAccountInfoService.JbaServiceConfiguration createServiceConfiguration(long encodedParams) throws IOException {
      long serviceUrlKey = encodedParams ^ 0xd6185350a40L;
      long endpointConfigKey = encodedParams ^ 0x6a13ece2d6b5L;
      int descriptorId = (int)(endpointConfigKey >>> 32);
      int flagsHigh = (int)(endpointConfigKey << 32 >>> 48);
      int flagsLow = (int)(endpointConfigKey << 48 >>> 48);
      long connectorProviderKey = encodedParams ^ 0x6c2ee62dbc20L;
      long oauthProviderKey = encodedParams ^ 0x4eb0b5bf7a59L;
      String serviceUrl = N.r(serviceUrlKey);
      String apiUrl = N.p(descriptorId, (short)flagsHigh, (short)flagsLow);
      String connectorUrl = loadAccountValue(connectorProviderKey);
      List<JBAccountInfoService.JbaOAuthProvider> oauthProviders = ContainerUtil.map(N.p(oauthProviderKey).p_4(), (provider) -> 
         {
            return createOAuthProvider(provider);
         });
      return new JBAccountInfoService.JbaServiceConfiguration(serviceUrl, apiUrl, connectorUrl, oauthProviders);
   }

   @NotNull
   private static JBAccountInfoService.JbaOAuthProvider createOAuthProvider(@NotNull d data) {
      String serviceCode = data.p();
      String endpoint = data.s();
      String clientId = data.w();
      String redirectUri = data.E();
      return new JBAccountInfoService.JbaOAuthProvider(serviceCode, endpoint, clientId, redirectUri);
   }

   @Nullable
   private static String loadAccountValue(long encodedSeed) {
      long firstWord = encodedSeed ^ 0x44d7f9ac7a9L;

      try {
         return N.w(firstWord);
      } catch (IOException e) {
         return null;
      }
   }

   public static void notifyAuthStateChanged(@Nullable JBAccountInfoService.JBAData data) {
      Application application = ApplicationManager.getApplication();
      if (application != null) {
         JBAccountInfoService.AuthStateListener publisher = (JBAccountInfoService.AuthStateListener)application.getMessageBus().syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
         publisher.authStateChanged(data);
      }

   }

   @NotNull
   public static AccountHolder getAccountHolder(long cipher) {
      if (!AccountHolder.isInitialized()) {
         throw new IllegalStateException(decodeString(-166983180 + -(char)-2992, 166983180 + (char)-25257, (int)cipher));
      } else {
         AccountHolder holder = AccountHolder.getInstance();
         if (holder == null) {
            failWithMessage(11);
         }

         return holder;
      }
   }

   public static void validateIdentifier(@NotNull String identifier, long encryptedParams) {
      if (identifier == null) {
         failWithMessage(12);
      }

      char[] chars = identifier.toCharArray();
      int length = chars.length;

      for(int index = 0; index < length; ++index) {
         char ch = chars[index];
         if (ch != '_' && !Character.isLetterOrDigit(ch)) {
            throw new IllegalArgumentException(decodeString(-1704696420 - 573, -1704696420 - 7666, (int)encryptedParams) + identifier);
         }
      }

   }

   private static void failWithMessage(int errorCode) {
      long encryptedParams = 33182132810835L;
      String messageTemplate;
      switch (errorCode) {
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 11:
            messageTemplate = decodeString(-784585020 - -(char)-4084, -784585020 - -(char)-10728, (int)encryptedParams);
            break;
         default:
            messageTemplate = decodeString(-784585020 - -(char)-4083, -784453950 + -(char)-15602, (int)encryptedParams);
      }

      byte argumentCount;
      switch (errorCode) {
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 11:
            argumentCount = 2;
            break;
         default:
            argumentCount = 3;
      }

      Object[] messageArgs = new Object[argumentCount];
      switch (errorCode) {
         case 1:
         case 2:
         case 4:
         case 6:
            messageArgs[0] = decodeString(-784585020 - -(char)-4082, 784453950 + (char)-1633, (int)encryptedParams);
            break;
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 11:
            messageArgs[0] = decodeString(-784585020 - -(char)-4071, -784453950 + -(char)-12033, (int)encryptedParams);
            break;
         case 10:
            messageArgs[0] = decodeString(-784585020 - -(char)-4072, 784453950 + (char)-6426, (int)encryptedParams);
            break;
         case 12:
            messageArgs[0] = decodeString(-784585020 - -(char)-4069, 784453950 + (char)-3966, (int)encryptedParams);
            break;
         default:
            messageArgs[0] = decodeString(-784585020 - -(char)-4081, 784585020 - (char)-10853, (int)encryptedParams);
      }

      switch (errorCode) {
         case 3:
            messageArgs[1] = decodeString(-784585020 - -(char)-4075, -784453950 + -(char)-12241, (int)encryptedParams);
            break;
         case 5:
            messageArgs[1] = decodeString(-784585020 - -(char)-4076, -784453950 + -(char)-14534, (int)encryptedParams);
            break;
         case 7:
         case 8:
         case 9:
            messageArgs[1] = decodeString(-784585020 - -(char)-4073, -784453950 + -(char)-11723, (int)encryptedParams);
            break;
         case 11:
            messageArgs[1] = decodeString(-784585020 - -(char)-4074, -784453950 + -(char)-3135, (int)encryptedParams);
            break;
         default:
            messageArgs[1] = decodeString(-784585020 - -(char)-4070, 784453950 + (char)-13290, (int)encryptedParams);
      }

      switch (errorCode) {
         case 1:
            messageArgs[2] = decodeString(-784585020 - -(char)-4096, -784585020 - -(char)-6399, (int)encryptedParams);
            break;
         case 2:
            messageArgs[2] = decodeString(-784585020 - -(char)-4093, -784453950 + -(char)-17898, (int)encryptedParams);
            break;
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 11:
            // these messages take only two arguments
            break;
         case 4:
            messageArgs[2] = decodeString(-784585020 - -(char)-4094, -784453950 + -(char)-1646, (int)encryptedParams);
            break;
         case 6:
            messageArgs[2] = decodeString(-784585020 - -(char)-4099, 784453950 + (char)-20619, (int)encryptedParams);
            break;
         case 10:
            messageArgs[2] = decodeString(-784585020 - -(char)-4100, 784453950 + (char)-19074, (int)encryptedParams);
            break;
         case 12:
            messageArgs[2] = decodeString(-784585020 - -(char)-4097, -784453950 + -(char)-4711, (int)encryptedParams);
            break;
         default:
            messageArgs[2] = decodeString(-784585020 - -(char)-4095, 784453950 + (char)-11564, (int)encryptedParams);
      }

      String formattedMessage = String.format(messageTemplate, messageArgs);
      switch (errorCode) {
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 11:
            throw new IllegalStateException(formattedMessage);
         default:
            throw new IllegalArgumentException(formattedMessage);
      }
   }

   public static void setToken(String value) {
      token = value;
   }

   public static String getToken() {
      return token;
   }

   static {
      String[] decoded = new String[23];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      setToken("");
      if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
         encodedStrings = decoded;
         decodedCache = new String[] {
            "Trial", "Free", "The account holder is not initialized", "Invalid identifier: ",
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            "@NotNull method %s.%s must not return null", "source", "source", "com/w/account/AccountInfoMapper",
            "data", "identifier", "com/w/account/AccountInfoMapper", "createLicenseList", "createLicense",
            "getLicenseKind", "getAccountHolder", "createLicenseList", "createLicense", "getLicensePack",
            "getLicenseeType", "getLicenseKind", "createOAuthProvider", "validateIdentifier"
         };
      } else {
      char chunkLength = '\u0006';
      int position = -1;
      int key = 90;
      boolean secondPart = false;

      while (true) {
         position++;
         char[] chars = data.substring(position, position + chunkLength).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 59;
                  break;
               case 1:
                  mask = 11;
                  break;
               case 2:
                  mask = 33;
                  break;
               case 3:
                  mask = 81;
                  break;
               case 4:
                  mask = 22;
                  break;
               case 5:
                  mask = 51;
                  break;
               default:
                  mask = 87;
                  break;
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }
         decoded[count++] = new String(chars).intern();

         position += chunkLength;
         if (position < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }
         if (secondPart) {
            break;
         }

         // the second block of strings is decoded with its own key
         data = "";
         dataLength = "".length();
         chunkLength = '\u001e';
         position = -1;
         key = 109;
         secondPart = true;
      }

      encodedStrings = decoded;
      decodedCache = new String[23];
      }
   }

   private static String decodeString(int index, int seed, int key) {
      int slot = (index ^ key ^ 0x2a86) & 0xffff;
      if (decodedCache[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0: offset = 50; break;
            case 1: offset = 113; break;
            case 2: offset = 241; break;
            case 3: offset = 200; break;
            case 4: offset = 228; break;
            case 5: offset = 69; break;
            case 6: offset = 127; break;
            case 7: offset = 204; break;
            case 8: offset = 109; break;
            case 9: offset = 176; break;
            case 10: offset = 145; break;
            case 11: offset = 193; break;
            case 12: offset = 179; break;
            case 13: offset = 233; break;
            case 14: offset = 65; break;
            case 15: offset = 51; break;
            case 16: offset = 3; break;
            case 17: offset = 4; break;
            case 18: offset = 129; break;
            case 19: offset = 88; break;
            case 20: offset = 29; break;
            case 21: offset = 114; break;
            case 22: offset = 33; break;
            case 23: offset = 156; break;
            case 24: offset = 199; break;
            case 25: offset = 160; break;
            case 26: offset = 189; break;
            case 27: offset = 207; break;
            case 28: offset = 147; break;
            case 29: offset = 142; break;
            case 30: offset = 14; break;
            case 31: offset = 186; break;
            case 32: offset = 246; break;
            case 33: offset = 66; break;
            case 34: offset = 72; break;
            case 35: offset = 166; break;
            case 36: offset = 37; break;
            case 37: offset = 102; break;
            case 38: offset = 39; break;
            case 39: offset = 139; break;
            case 40: offset = 26; break;
            case 41: offset = 201; break;
            case 42: offset = 58; break;
            case 43: offset = 94; break;
            case 44: offset = 225; break;
            case 45: offset = 100; break;
            case 46: offset = 93; break;
            case 47: offset = 101; break;
            case 48: offset = 92; break;
            case 49: offset = 67; break;
            case 50: offset = 238; break;
            case 51: offset = 182; break;
            case 52: offset = 56; break;
            case 53: offset = 168; break;
            case 54: offset = 227; break;
            case 55: offset = 242; break;
            case 56: offset = 210; break;
            case 57: offset = 5; break;
            case 58: offset = 111; break;
            case 59: offset = 0; break;
            case 60: offset = 104; break;
            case 61: offset = 134; break;
            case 62: offset = 248; break;
            case 63: offset = 255; break;
            case 64: offset = 61; break;
            case 65: offset = 12; break;
            case 66: offset = 16; break;
            case 67: offset = 42; break;
            case 68: offset = 178; break;
            case 69: offset = 89; break;
            case 70: offset = 232; break;
            case 71: offset = 90; break;
            case 72: offset = 192; break;
            case 73: offset = 27; break;
            case 74: offset = 2; break;
            case 75: offset = 18; break;
            case 76: offset = 7; break;
            case 77: offset = 237; break;
            case 78: offset = 229; break;
            case 79: offset = 99; break;
            case 80: offset = 43; break;
            case 81: offset = 123; break;
            case 82: offset = 174; break;
            case 83: offset = 64; break;
            case 84: offset = 211; break;
            case 85: offset = 108; break;
            case 86: offset = 161; break;
            case 87: offset = 169; break;
            case 88: offset = 159; break;
            case 89: offset = 205; break;
            case 90: offset = 82; break;
            case 91: offset = 46; break;
            case 92: offset = 183; break;
            case 93: offset = 119; break;
            case 94: offset = 59; break;
            case 95: offset = 150; break;
            case 96: offset = 244; break;
            case 97: offset = 217; break;
            case 98: offset = 175; break;
            case 99: offset = 215; break;
            case 100: offset = 245; break;
            case 101: offset = 63; break;
            case 102: offset = 173; break;
            case 103: offset = 226; break;
            case 104: offset = 202; break;
            case 105: offset = 57; break;
            case 106: offset = 34; break;
            case 107: offset = 185; break;
            case 108: offset = 213; break;
            case 109: offset = 76; break;
            case 110: offset = 184; break;
            case 111: offset = 163; break;
            case 112: offset = 77; break;
            case 113: offset = 107; break;
            case 114: offset = 70; break;
            case 115: offset = 122; break;
            case 116: offset = 36; break;
            case 117: offset = 180; break;
            case 118: offset = 224; break;
            case 119: offset = 247; break;
            case 120: offset = 38; break;
            case 121: offset = 162; break;
            case 122: offset = 120; break;
            case 123: offset = 87; break;
            case 124: offset = 23; break;
            case 125: offset = 219; break;
            case 126: offset = 196; break;
            case 127: offset = 190; break;
            case 128: offset = 110; break;
            case 129: offset = 141; break;
            case 130: offset = 126; break;
            case 131: offset = 135; break;
            case 132: offset = 47; break;
            case 133: offset = 221; break;
            case 134: offset = 130; break;
            case 135: offset = 203; break;
            case 136: offset = 84; break;
            case 137: offset = 235; break;
            case 138: offset = 231; break;
            case 139: offset = 164; break;
            case 140: offset = 194; break;
            case 141: offset = 167; break;
            case 142: offset = 220; break;
            case 143: offset = 146; break;
            case 144: offset = 53; break;
            case 145: offset = 83; break;
            case 146: offset = 9; break;
            case 147: offset = 253; break;
            case 148: offset = 177; break;
            case 149: offset = 117; break;
            case 150: offset = 25; break;
            case 151: offset = 149; break;
            case 152: offset = 106; break;
            case 153: offset = 6; break;
            case 154: offset = 131; break;
            case 155: offset = 171; break;
            case 156: offset = 79; break;
            case 157: offset = 20; break;
            case 158: offset = 148; break;
            case 159: offset = 21; break;
            case 160: offset = 10; break;
            case 161: offset = 254; break;
            case 162: offset = 158; break;
            case 163: offset = 191; break;
            case 164: offset = 165; break;
            case 165: offset = 195; break;
            case 166: offset = 68; break;
            case 167: offset = 124; break;
            case 168: offset = 144; break;
            case 169: offset = 112; break;
            case 170: offset = 181; break;
            case 171: offset = 240; break;
            case 172: offset = 154; break;
            case 173: offset = 45; break;
            case 174: offset = 40; break;
            case 175: offset = 209; break;
            case 176: offset = 71; break;
            case 177: offset = 121; break;
            case 178: offset = 1; break;
            case 179: offset = 17; break;
            case 180: offset = 223; break;
            case 181: offset = 252; break;
            case 182: offset = 48; break;
            case 183: offset = 208; break;
            case 184: offset = 250; break;
            case 185: offset = 152; break;
            case 186: offset = 125; break;
            case 187: offset = 44; break;
            case 188: offset = 31; break;
            case 189: offset = 19; break;
            case 190: offset = 103; break;
            case 191: offset = 24; break;
            case 192: offset = 143; break;
            case 193: offset = 239; break;
            case 194: offset = 197; break;
            case 195: offset = 218; break;
            case 196: offset = 249; break;
            case 197: offset = 172; break;
            case 198: offset = 73; break;
            case 199: offset = 188; break;
            case 200: offset = 75; break;
            case 201: offset = 91; break;
            case 202: offset = 60; break;
            case 203: offset = 8; break;
            case 204: offset = 118; break;
            case 205: offset = 85; break;
            case 206: offset = 15; break;
            case 207: offset = 170; break;
            case 208: offset = 74; break;
            case 209: offset = 86; break;
            case 210: offset = 35; break;
            case 211: offset = 95; break;
            case 212: offset = 81; break;
            case 213: offset = 30; break;
            case 214: offset = 140; break;
            case 215: offset = 137; break;
            case 216: offset = 212; break;
            case 217: offset = 206; break;
            case 218: offset = 52; break;
            case 219: offset = 187; break;
            case 220: offset = 243; break;
            case 221: offset = 54; break;
            case 222: offset = 151; break;
            case 223: offset = 153; break;
            case 224: offset = 132; break;
            case 225: offset = 78; break;
            case 226: offset = 133; break;
            case 227: offset = 55; break;
            case 228: offset = 98; break;
            case 229: offset = 32; break;
            case 230: offset = 11; break;
            case 231: offset = 198; break;
            case 232: offset = 28; break;
            case 233: offset = 41; break;
            case 234: offset = 80; break;
            case 235: offset = 214; break;
            case 236: offset = 116; break;
            case 237: offset = 13; break;
            case 238: offset = 62; break;
            case 239: offset = 115; break;
            case 240: offset = 216; break;
            case 241: offset = 128; break;
            case 242: offset = 136; break;
            case 243: offset = 251; break;
            case 244: offset = 97; break;
            case 245: offset = 230; break;
            case 246: offset = 49; break;
            case 247: offset = 96; break;
            case 248: offset = 105; break;
            case 249: offset = 155; break;
            case 250: offset = 236; break;
            case 251: offset = 22; break;
            case 252: offset = 157; break;
            case 253: offset = 222; break;
            case 254: offset = 234; break;
            default: offset = 138; break;
         }

         int mixed = seed ^ key;
         int evenKey = (mixed & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions each use their own rolling key
         for (int position = 0; position < chars.length; position++) {
            if (position % 2 == 0) {
               chars[position] = (char)(chars[position] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[position] = (char)(chars[position] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }

         decodedCache[slot] = new String(chars).intern();
      }

      return decodedCache[slot];
   }

   private static IllegalStateException unwrap(IllegalStateException exception) {
      return exception;
   }
}
