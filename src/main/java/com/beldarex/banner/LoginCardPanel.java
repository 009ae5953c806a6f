package com.beldarex.banner;

import com.w.p.E.login.LoginState;
import com.dalvarel.ui.AppContext;
import com.app.core.license.ui.dialog.ActionHandler;
import com.app.core.license.ui.dialog.ChangeEvent2;
import com.app.core.license.util.ReflectionHelper;
import com.intellij.ui.components.JBPanel;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LoginCardPanel<T extends JBPanel<?>> extends BasePanel<ActionHandler> {

    @NotNull
    private final T loggedOutPanel;
    @NotNull
    private final JComponent loggedInPanel;
    @Nullable
    private final JComponent extraPanel;
    @Nullable
    private final Consumer<ChangeEvent2<LoginState>> callback;
    private final boolean useCards;
    private static final String[] encryptedStrings;
    private static final String[] decodedStrings;

    // Decodes the packed string table in two passes with different keys
    static {
        String[] strings = new String[17];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encryptedStrings = strings;
           decodedStrings = new String[] {
              "EXTRA", "EXTRA", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
           };
        } else {
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char partLength = '\n';
        int offset = -1;
        int key = 107;
        int stage = -1;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + partLength).toCharArray();
            int position = 0;
            do {
                int mask = switch (position % 7) {
                    case 0 -> 68;
                    case 1 -> 50;
                    case 2 -> 93;
                    case 3 -> 4;
                    case 4 -> 101;
                    case 5 -> 91;
                    default -> 30;
                };
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += partLength) < dataLength) {
                partLength = data.charAt(offset);
                continue;
            }
            if (stage == 0) {
                break;
            }
            data = "";
            dataLength = "".length();
            partLength = '\u0006';
            offset = -1;
            key = 58;
            stage = 0;
        }
        encryptedStrings = strings;
        decodedStrings = new String[17];
        }
    }

    LoginCardPanel(@NotNull AppContext appContext,
                   @NotNull ActionHandler actionHandler,
                   @NotNull T loggedOutPanel,
                   @NotNull JComponent loggedInPanel,
                   @Nullable JComponent extraPanel,
                   @Nullable Consumer<ChangeEvent2<LoginState>> callback,
                   boolean useCards) {
        super(actionHandler);
        this.loggedOutPanel = loggedOutPanel;
        this.loggedInPanel = loggedInPanel;
        this.extraPanel = extraPanel;
        this.callback = callback;
        this.useCards = useCards;
    }

    @NotNull
    T getLoggedOutPanel() {
        return loggedOutPanel;
    }

    @Override
    void setupCards(int keyHigh, short keyMiddle, short keyLow) {
        // Reassembles the key that is split across the parameters
        long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long subscriptionKey = key ^ 0x7ed08969ea40L;
        CardLayout cardLayout = new CardLayout();
        this.setLayout(cardLayout);

        // The first card added is the one shown by default
        add(LoginState.LOGGED_OUT.name(), loggedOutPanel);

        if (useCards) {
            // The logged-in panel may be the same instance as the logged-out panel
            if (loggedInPanel != loggedOutPanel) {
                this.add(LoginState.LOGGED_IN.name(), loggedInPanel);
            }

            if (extraPanel != null) {
                this.add(decryptString(-325577880 - -31187, -325577880 - -(char) -7184, (int) key), extraPanel);
            }
        }

        actionHandler.subscribe(ActionHandler.STATE_CHANGED, (Consumer<ChangeEvent2>) event -> {
            long lookupKey = 87616048017068L;
            if (event.isSecondary()) {
                if (extraPanel != null) {
                    showCard(this, cardLayout,
                            decryptString(-1284748140 + -(char) -551, 1284879210 - (char) -17966, (int) lookupKey),
                            extraPanel, useCards);
                } else {
                    showCard(this, cardLayout, LoginState.LOGGED_OUT.name(), loggedOutPanel, useCards);
                }
            } else {
                LoginState loginState = (LoginState) event.getValue();
                // Ensure the panel matching the new state is visible
                if (loginState != null) {
                    switch (loginState) {
                        case LOGGED_OUT:
                            showCard(this, cardLayout, LoginState.LOGGED_OUT.name(), loggedOutPanel, useCards);
                            break;
                        case LOGGED_IN:
                            if (loggedInPanel != loggedOutPanel) {
                                showCard(this, cardLayout, LoginState.LOGGED_IN.name(), loggedInPanel, useCards);
                            } else {
                                showCard(this, cardLayout, LoginState.LOGGED_OUT.name(), loggedOutPanel, useCards);
                            }
                            break;
                    }
                }
            }
            if (this.callback == null) {
                return;
            }
            // Forwards the event to the callback through a reflectively resolved method
            try {
                Object[] arguments = ReflectionHelper.toArguments(event);
                Method method = ReflectionHelper.findMethod(3357128565382932015L, lookupKey);
                Consumer consumer = this.callback;
                try {
                    method.invoke(consumer, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }, subscriptionKey);
    }

    private static void showCard(@NotNull JComponent parent,
                                 @NotNull CardLayout cardLayout,
                                 @NotNull String cardName,
                                 @NotNull JComponent panel,
                                 boolean useCard) {
        if (useCard) {
            cardLayout.show(parent, cardName);
        } else {
            parent.removeAll();
            parent.add(cardName, panel);
            parent.revalidate();
            parent.repaint();
        }
    }

    // Decodes the string at the slot derived from the arguments and caches it
    private static String decryptString(int slotPart, int seedPart, int key) {
        int slot = (slotPart ^ key ^ 0x6016) & 0xFFFF;
        if (decodedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int seed = switch (chars[0] & 0xff) {
                case 0 -> 134;
                case 1 -> 38;
                case 2 -> 87;
                case 3 -> 223;
                case 4 -> 189;
                case 5 -> 66;
                case 6 -> 168;
                case 7 -> 203;
                case 8 -> 245;
                case 9 -> 109;
                case 10 -> 64;
                case 11 -> 180;
                case 12 -> 207;
                case 13 -> 35;
                case 14 -> 46;
                case 15 -> 17;
                case 16 -> 170;
                case 17 -> 112;
                case 18 -> 178;
                case 19 -> 4;
                case 20 -> 11;
                case 21 -> 68;
                case 22 -> 81;
                case 23 -> 25;
                case 24 -> 143;
                case 25 -> 37;
                case 26 -> 40;
                case 27 -> 58;
                case 28 -> 103;
                case 29 -> 30;
                case 30 -> 70;
                case 31 -> 94;
                case 32 -> 159;
                case 33 -> 171;
                case 34 -> 212;
                case 35 -> 97;
                case 36 -> 192;
                case 37 -> 253;
                case 38 -> 85;
                case 39 -> 48;
                case 40 -> 184;
                case 41 -> 12;
                case 42 -> 18;
                case 43 -> 135;
                case 44 -> 21;
                case 45 -> 34;
                case 46 -> 205;
                case 47 -> 36;
                case 48 -> 224;
                case 49 -> 88;
                case 50 -> 33;
                case 51 -> 163;
                case 52 -> 155;
                case 53 -> 161;
                case 54 -> 59;
                case 55 -> 31;
                case 56 -> 1;
                case 57 -> 79;
                case 58 -> 199;
                case 59 -> 235;
                case 60 -> 78;
                case 61 -> 151;
                case 62 -> 232;
                case 63 -> 10;
                case 64 -> 42;
                case 65 -> 243;
                case 66 -> 175;
                case 67 -> 242;
                case 68 -> 241;
                case 69 -> 14;
                case 70 -> 16;
                case 71 -> 133;
                case 72 -> 28;
                case 73 -> 214;
                case 74 -> 65;
                case 75 -> 233;
                case 76 -> 200;
                case 77 -> 229;
                case 78 -> 110;
                case 79 -> 43;
                case 80 -> 228;
                case 81 -> 62;
                case 82 -> 191;
                case 83 -> 239;
                case 84 -> 255;
                case 85 -> 82;
                case 86 -> 238;
                case 87 -> 69;
                case 88 -> 49;
                case 89 -> 0;
                case 90 -> 76;
                case 91 -> 90;
                case 92 -> 204;
                case 93 -> 153;
                case 94 -> 73;
                case 95 -> 142;
                case 96 -> 185;
                case 97 -> 39;
                case 98 -> 145;
                case 99 -> 32;
                case 100 -> 156;
                case 101 -> 176;
                case 102 -> 187;
                case 103 -> 6;
                case 104 -> 26;
                case 105 -> 5;
                case 106 -> 124;
                case 107 -> 77;
                case 108 -> 55;
                case 109 -> 179;
                case 110 -> 186;
                case 111 -> 116;
                case 112 -> 182;
                case 113 -> 115;
                case 114 -> 75;
                case 115 -> 141;
                case 116 -> 105;
                case 117 -> 221;
                case 118 -> 83;
                case 119 -> 128;
                case 120 -> 177;
                case 121 -> 137;
                case 122 -> 202;
                case 123 -> 125;
                case 124 -> 96;
                case 125 -> 210;
                case 126 -> 41;
                case 127 -> 158;
                case 128 -> 106;
                case 129 -> 99;
                case 130 -> 231;
                case 131 -> 208;
                case 132 -> 24;
                case 133 -> 60;
                case 134 -> 244;
                case 135 -> 101;
                case 136 -> 237;
                case 137 -> 250;
                case 138 -> 100;
                case 139 -> 45;
                case 140 -> 219;
                case 141 -> 162;
                case 142 -> 166;
                case 143 -> 92;
                case 144 -> 217;
                case 145 -> 113;
                case 146 -> 117;
                case 147 -> 130;
                case 148 -> 181;
                case 149 -> 22;
                case 150 -> 248;
                case 151 -> 146;
                case 152 -> 230;
                case 153 -> 227;
                case 154 -> 236;
                case 155 -> 93;
                case 156 -> 8;
                case 157 -> 67;
                case 158 -> 98;
                case 159 -> 51;
                case 160 -> 86;
                case 161 -> 209;
                case 162 -> 23;
                case 163 -> 149;
                case 164 -> 13;
                case 165 -> 206;
                case 166 -> 198;
                case 167 -> 84;
                case 168 -> 157;
                case 169 -> 147;
                case 170 -> 50;
                case 171 -> 174;
                case 172 -> 152;
                case 173 -> 118;
                case 174 -> 165;
                case 175 -> 29;
                case 176 -> 104;
                case 177 -> 196;
                case 178 -> 74;
                case 179 -> 201;
                case 180 -> 183;
                case 181 -> 53;
                case 182 -> 129;
                case 183 -> 72;
                case 184 -> 234;
                case 185 -> 131;
                case 186 -> 57;
                case 187 -> 7;
                case 188 -> 164;
                case 189 -> 9;
                case 190 -> 132;
                case 191 -> 247;
                case 192 -> 193;
                case 193 -> 218;
                case 194 -> 119;
                case 195 -> 121;
                case 196 -> 54;
                case 197 -> 172;
                case 198 -> 222;
                case 199 -> 136;
                case 200 -> 173;
                case 201 -> 216;
                case 202 -> 213;
                case 203 -> 44;
                case 204 -> 194;
                case 205 -> 240;
                case 206 -> 89;
                case 207 -> 139;
                case 208 -> 122;
                case 209 -> 150;
                case 210 -> 169;
                case 211 -> 114;
                case 212 -> 188;
                case 213 -> 3;
                case 214 -> 52;
                case 215 -> 120;
                case 216 -> 195;
                case 217 -> 126;
                case 218 -> 108;
                case 219 -> 15;
                case 220 -> 91;
                case 221 -> 56;
                case 222 -> 102;
                case 223 -> 20;
                case 224 -> 19;
                case 225 -> 61;
                case 226 -> 211;
                case 227 -> 138;
                case 228 -> 215;
                case 229 -> 167;
                case 230 -> 226;
                case 231 -> 252;
                case 232 -> 225;
                case 233 -> 246;
                case 234 -> 144;
                case 235 -> 80;
                case 236 -> 220;
                case 237 -> 197;
                case 238 -> 123;
                case 239 -> 47;
                case 240 -> 71;
                case 241 -> 95;
                case 242 -> 127;
                case 243 -> 2;
                case 244 -> 63;
                case 245 -> 140;
                case 246 -> 254;
                case 247 -> 249;
                case 248 -> 107;
                case 249 -> 111;
                case 250 -> 27;
                case 251 -> 154;
                case 252 -> 148;
                case 253 -> 190;
                case 254 -> 160;
                default -> 251;
            };
            int mixed = seedPart ^ key;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate rolling keys
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
