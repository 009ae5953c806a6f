package com.dalvarel.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;
import com.dalvarel.account.model.LicenseInfo;
import com.dalvarel.plugin.core.AccountHolder;
import com.app.core.model.AppInfo;
import com.app.core.platform.ui.RuntimeFlags;
import com.dalvarel.plugin.core.Messages;
import com.dalvarel.plugin.core.ProductEntry;
import com.dalvarel.plugin.core.internal.ReflectionHelper;
import com.dalvarel.plugin.core.internal.UndatedLicense;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class PluginListCellRenderer implements ListCellRenderer {
    private final Map<String, Icon> iconCache = new HashMap();
    private final LicenseModel model;
    private boolean selectable = true;

    // Method calls below are dispatched reflectively through encoded method ids.
    private static void initPlugins(Consumer consumer, long key) {
        try {
            boolean flag = RuntimeFlags.isProduction();
            if (!flag && PluginManagerCore.arePluginsInitialized()) {
                Object[] pluginArgs = ReflectionHelper.args(PluginManagerCore.getPlugins());
                Method listMethod = ReflectionHelper.resolve(-2305821428112059811L, key);
                Object plugins;
                try {
                    plugins = listMethod.invoke(null, pluginArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] acceptArgs = ReflectionHelper.args(plugins);
                Method acceptMethod = ReflectionHelper.resolve(-2274974400257742636L, key);
                try {
                    acceptMethod.invoke(consumer, acceptArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return;
            }
            CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
            Object[] args = ReflectionHelper.args(consumer, (Executor) runnable -> SwingUtilities.invokeLater(runnable));
            Method method = ReflectionHelper.resolve(-2303035365190549265L, key);
            try {
                method.invoke(enabledPluginRawList, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PluginListCellRenderer(int keyHigh, short keyMiddle, LicenseModel licenseModel, short keyLow) {
        long key = ((long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x395c021c671fL;
        initPlugins((Consumer<List>) list -> {
            try {
                long callKey = 15680307773836L;
                boolean flag = RuntimeFlags.isTestMode();
                Object[] iteratorArgs = ReflectionHelper.noArgs();
                Method iteratorMethod = ReflectionHelper.resolve(-4488945549410589964L, callKey);
                Iterator it;
                try {
                    it = (Iterator) iteratorMethod.invoke(list, iteratorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                do {
                    Object[] hasNextArgs = ReflectionHelper.noArgs();
                    Method hasNextMethod = ReflectionHelper.resolve(-4485824817091174527L, callKey);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(it, hasNextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!hasNext) {
                        return;
                    }
                    Object[] nextArgs = ReflectionHelper.noArgs();
                    Method nextMethod = ReflectionHelper.resolve(-4485744024024384529L, callKey);
                    Object next;
                    try {
                        next = nextMethod.invoke(it, nextArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    IdeaPluginDescriptor ideaPluginDescriptor = (IdeaPluginDescriptor) next;
                    if (flag && ideaPluginDescriptor.getProductCode() == null) {
                        continue;
                    }
                    Icon icon = PluginLogoApi.getIcon(ideaPluginDescriptor, 40, 40, null);
                    Map cache = iconCache;
                    Object[] putArgs = ReflectionHelper.args(ideaPluginDescriptor.getProductCode(), icon);
                    Method putMethod = ReflectionHelper.resolve(-4487141675440070784L, callKey);
                    try {
                        putMethod.invoke(cache, putArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } while (flag);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }, key);
        this.model = licenseModel;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public Component createRendererComponent(JList jList, AppInfo appInfo, long key, int index, boolean isSelected, boolean cellHasFocus) {
        long iconKey = key ^ 0x4893844d6e59L;
        int iconKeyHigh = (int) (iconKey >>> 32);
        int iconKeyMiddle = (int) (iconKey << 32 >>> 48);
        int iconKeyLow = (int) (iconKey << 48 >>> 48);
        long nameKey = key ^ 0x5d7dbc71175eL;
        long descriptionKey = key ^ 0x76b69c30eaeeL;
        long colorKey = key ^ 0x69eeae6386c5L;
        int colorKeyHigh = (int) (colorKey >>> 32);
        int colorKeyMiddle = (int) (colorKey << 32 >>> 48);
        int colorKeyLow = (int) (colorKey << 48 >>> 48);
        long sectionKey = key ^ 0x18b5dc40ec9fL;
        int sectionKeyHigh = (int) (sectionKey >>> 32);
        int sectionKeyMiddle = (int) (sectionKey << 32 >>> 48);
        int sectionKeyLow = (int) (sectionKey << 48 >>> 48);
        boolean flag = RuntimeFlags.isTestMode();
        JPanel jPanel = new JPanel(new BorderLayout());
        jPanel.setOpaque(false);
        Color listForeground = UIUtil.getListForeground(isSelected, true);
        ProductEntry productEntry = this.model.getEntry(appInfo);
        LicenseInfo licenseInfo;
        if (flag && productEntry == null) {
            licenseInfo = null;
        } else {
            licenseInfo = productEntry.getLicense();
        }
        boolean disabled;
        if (EditionChecker.isDefaultProduct(appInfo)) {
            disabled = false;
        } else if (flag && licenseInfo == null) {
            disabled = true;
        } else {
            disabled = licenseInfo.isExpired();
        }
        Icon pluginIcon = getPluginIcon(iconKeyHigh, (short) iconKeyMiddle, (short) iconKeyLow, appInfo, disabled);
        JLabel jLabel = new JLabel(pluginIcon);
        jLabel.setBorder(JBUI.Borders.empty(6, 10));
        jPanel.add(jLabel, decodeString(734516280 + 13634, -734516280 + -(char) -27237, (int) key));
        Box box = new JBBox(1);
        box.add(Box.createVerticalGlue());
        box.setBorder(JBUI.Borders.emptyRight(10));
        JLabel jLabel2 = new JLabel(getDisplayName(nameKey, appInfo));
        jLabel2.setFont(jLabel2.getFont().deriveFont(13.0f).deriveFont(1));
        jLabel2.setForeground(listForeground);
        box.add(jLabel2);
        box.add(Box.createVerticalStrut(JBUI.scale(3)));
        JLabel jLabel3 = new JLabel(getDescription(appInfo, descriptionKey));
        Color color;
        if (flag && licenseInfo == null) {
            color = listForeground;
        } else {
            boolean highlight = licenseInfo.isExpired();
            if (flag && !highlight) {
                color = listForeground;
            } else {
                if (flag) {
                    highlight = isSelected;
                }
                if (highlight) {
                    color = getAccentColor();
                } else {
                    color = getThemeColor(colorKeyHigh, (short) colorKeyMiddle, (short) colorKeyLow);
                }
            }
        }
        jLabel3.setForeground(color);
        if (flag) {
            if (!SystemInfo.isWindows) {
                Font font = jLabel3.getFont();
                jLabel3.setFont(font.deriveFont(font.getSize() - 1.0f));
            }
            box.add(jLabel3);
            box.add(Box.createVerticalGlue());
            jPanel.add(box, decodeString(734516280 + 13635, 734516280 + (char) -25640, (int) key));
        }
        SelectablePanel wrap = SelectablePanel.wrap(jPanel);
        int topInset;
        if (flag) {
            if (!this.selectable) {
                wrap.setOpaque(false);
            }
            if (isSelected) {
                wrap.setSelectionColor(UIUtil.getListBackground(isSelected, true));
            }
            wrap.setBackground(UIUtil.getListBackground());
            wrap.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
            topInset = 0;
        } else {
            topInset = this.selectable ? 1 : 0;
        }
        JBInsets insets = JBUI.insets(topInset, JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get());
        wrap.setSelectionInsets(insets);
        wrap.setBorder(JBUI.Borders.empty(insets));
        Component wrap2 = wrap;
        boolean currentItem = isCurrentItem(appInfo);
        if (flag) {
            if (currentItem) {
                if (index == 0 || !isCurrentItem((AppInfo) jList.getModel().getElementAt(index - 1))) {
                    wrap2 = createSection(sectionKeyHigh, (short) sectionKeyMiddle, jList, wrap,
                            Messages.message(decodeString(734516280 + 13632, -734516280 + -(char) -24017, (int) key)),
                            (short) sectionKeyLow, false);
                }
            } else if (index == 0) {
                wrap2 = createSection(sectionKeyHigh, (short) sectionKeyMiddle, jList, wrap,
                        Messages.message(decodeString(734516280 + 13633, -734516280 + -(char) -28367, (int) key)),
                        (short) sectionKeyLow, true);
            }
            ((JPanel) wrap2).getAccessibleContext().setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(jLabel2.getText(),
                    decodeString(734516280 + 13638, -734516280 - 18192, (int) key), jLabel3.getText()));
            if (!this.selectable) {
                ((JPanel) wrap2).setOpaque(false);
            }
        } else if (!currentItem) {
            ((JPanel) wrap2).setOpaque(false);
        }
        if (AccountHolder.getAccount() != null) {
            return wrap2;
        }
        RuntimeFlags.setTestMode(!flag);
        return wrap2;
    }

    @Nls
    private String getDisplayName(long key, AppInfo appInfo) {
        if (appInfo == EditionChecker.product) {
            return Messages.message(decodeString(-1749522360 - -(char) -18983, 1749522360 - (char) -26178, (int) key));
        }
        return this.model.getDisplayName(appInfo);
    }

    @NotNull
    private JPanel createSection(int keyHigh, short keyMiddle, @Nls JList jList, SelectablePanel selectablePanel, @Nls String caption, short keyLow, boolean hideLine) {
        long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        Box box = new JBBox(0);
        box.setOpaque(this.selectable);
        box.setBackground(jList.getBackground());
        GroupHeaderSeparator groupHeaderSeparator = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
        groupHeaderSeparator.setCaption(caption);
        groupHeaderSeparator.setHideLine(hideLine);
        groupHeaderSeparator.setCaptionCentered(false);
        box.add(groupHeaderSeparator);
        JPanel jPanel = new PluginPanel(this, new BorderLayout());
        jPanel.add(selectablePanel, decodeString(-142079880 - -(char) -8853, -142079880 - -(char) -11882, (int) key));
        jPanel.add(box, decodeString(-142079880 - -(char) -8854, -142079880 - -(char) -9531, (int) key));
        return jPanel;
    }

    private boolean isCurrentItem(AppInfo appInfo) {
        boolean w = RuntimeFlags.isTestMode();
        boolean equals = appInfo.equals(this.model.getCurrent());
        boolean z = equals;
        if (w) {
            return !equals;
        }
        return z;
    }

    @NlsContexts.Label
    private String getDescription(AppInfo appInfo, long key) {
        boolean flag = RuntimeFlags.isTestMode();
        if (flag && appInfo == EditionChecker.product) {
            return " ";
        }
        if (EditionChecker.isDefaultProduct(appInfo)) {
            return " ";
        }
        ProductEntry productEntry = this.model.getEntry(appInfo);
        LicenseInfo licenseInfo = (flag && productEntry == null) ? null : productEntry.getLicense();
        if (flag) {
            if (licenseInfo == null) {
                if (isCurrentItem(appInfo)) {
                    return Messages.message(decodeString(-1208465400 - -(char) -25708, -1208465400 - -20946, (int) key));
                }
                return Messages.message(decodeString(-1208465400 - -(char) -25707, -1208465400 - -(char) -18704, (int) key));
            }
            if (licenseInfo.isExpired()) {
                return Messages.message(decodeString(-1208465400 - -(char) -25706, -1208465400 - -(char) -31603, (int) key));
            }
        }
        Date date = licenseInfo.getExpirationDate();
        if (date == null || licenseInfo instanceof UndatedLicense) {
            return Messages.message(decodeString(-1208465400 - -(char) -25705, -1208465400 - -29255, (int) key));
        }
        return Messages.message(decodeString(-1208465400 - -(char) -25712, 1208465400 - 14415, (int) key),
                NlsMessages.formatDateLong(date));
    }

    private Icon getPluginIcon(int keyHigh, short keyMiddle, short keyLow, AppInfo appInfo, boolean disabled) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            boolean flag = RuntimeFlags.isProduction();
            Icon icon;
            if (flag) {
                icon = (Icon) (Object) this;
            } else if (isCurrentItem(appInfo)) {
                Map map = this.iconCache;
                Object[] args = ReflectionHelper.args(appInfo.getCode());
                Method method = ReflectionHelper.resolve(3660208243358654995L, key);
                try {
                    icon = (Icon) method.invoke(map, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
            }
            if (appInfo == EditionChecker.product) {
                icon = AllIcons.Plugins.PluginLogo;
            }
            if (flag || icon == null) {
                icon = AllIcons.Plugins.PluginLogo;
            }
            if (disabled) {
                LayeredIcon layeredIcon = new LayeredIcon(2);
                layeredIcon.setIcon(icon, 0, 0);
                layeredIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
                icon = layeredIcon;
            }
            return icon;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JBColor getThemeColor(int keyHigh, short keyMiddle, short keyLow) {
        long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        JBColor namedColor = JBColor.namedColor(decodeString(-2052294060 + -(char) -5470, -2052294060 + -(char) -2205, (int) key),
                new JBColor(new Color(13050413), DarculaColors.RED));
        return namedColor;
    }

    private static JBColor getAccentColor() {
        return JBColor.PINK;
    }

    @Override
    public Component getListCellRendererComponent(JList jList, Object obj, int i, boolean isSelected, boolean cellHasFocus) {
        return createRendererComponent(jList, (AppInfo) obj, 0x3a66f9ac4e47L ^ 0x3d45d26412edL, i, isSelected, cellHasFocus);
    }

    // Decodes an entry of the encoded string table once and caches the result.
    private static String decodeString(int id, int seed, int key) {
        int index = (id ^ key ^ 0x55d0) & 0xffff;
        if (decodedStrings[index] == null) {
        int shift;
        char[] charArray = encodedStrings[index].toCharArray();
        switch(charArray[0] & 0xff) {
        case 0:
        shift = 46;
        break;
        case 1:
        shift = 60;
        break;
        case 2:
        shift = 63;
        break;
        case 3:
        shift = 27;
        break;
        case 4:
        shift = 7;
        break;
        case 5:
        shift = 51;
        break;
        case 6:
        shift = 12;
        break;
        case 7:
        shift = 250;
        break;
        case 8:
        shift = 219;
        break;
        case 9:
        shift = 106;
        break;
        case 10:
        shift = 196;
        break;
        case 11:
        shift = 55;
        break;
        case 12:
        shift = 102;
        break;
        case 13:
        shift = 187;
        break;
        case 14:
        shift = 242;
        break;
        case 15:
        shift = 239;
        break;
        case 16:
        shift = 147;
        break;
        case 17:
        shift = 84;
        break;
        case 18:
        shift = 32;
        break;
        case 19:
        shift = 221;
        break;
        case 20:
        shift = 68;
        break;
        case 21:
        shift = 2;
        break;
        case 22:
        shift = 212;
        break;
        case 23:
        shift = 112;
        break;
        case 24:
        shift = 162;
        break;
        case 25:
        shift = 225;
        break;
        case 26:
        shift = 72;
        break;
        case 27:
        shift = 79;
        break;
        case 28:
        shift = 150;
        break;
        case 29:
        shift = 115;
        break;
        case 30:
        shift = 194;
        break;
        case 31:
        shift = 37;
        break;
        case 32:
        shift = 30;
        break;
        case 33:
        shift = 176;
        break;
        case 34:
        shift = 127;
        break;
        case 35:
        shift = 144;
        break;
        case 36:
        shift = 15;
        break;
        case 37:
        shift = 98;
        break;
        case 38:
        shift = 238;
        break;
        case 39:
        shift = 205;
        break;
        case 40:
        shift = 99;
        break;
        case 41:
        shift = 139;
        break;
        case 42:
        shift = 199;
        break;
        case 43:
        shift = 157;
        break;
        case 44:
        shift = 23;
        break;
        case 45:
        shift = 167;
        break;
        case 46:
        shift = 110;
        break;
        case 47:
        shift = 39;
        break;
        case 48:
        shift = 97;
        break;
        case 49:
        shift = 47;
        break;
        case 50:
        shift = 202;
        break;
        case 51:
        shift = 78;
        break;
        case 52:
        shift = 81;
        break;
        case 53:
        shift = 103;
        break;
        case 54:
        shift = 54;
        break;
        case 55:
        shift = 237;
        break;
        case 56:
        shift = 121;
        break;
        case 57:
        shift = 132;
        break;
        case 58:
        shift = 191;
        break;
        case 59:
        shift = 80;
        break;
        case 60:
        shift = 119;
        break;
        case 61:
        shift = 38;
        break;
        case 62:
        shift = 6;
        break;
        case 63:
        shift = 64;
        break;
        case 64:
        shift = 170;
        break;
        case 65:
        shift = 125;
        break;
        case 66:
        shift = 4;
        break;
        case 67:
        shift = 124;
        break;
        case 68:
        shift = 175;
        break;
        case 69:
        shift = 36;
        break;
        case 70:
        shift = 229;
        break;
        case 71:
        shift = 174;
        break;
        case 72:
        shift = 5;
        break;
        case 73:
        shift = 203;
        break;
        case 74:
        shift = 254;
        break;
        case 75:
        shift = 244;
        break;
        case 76:
        shift = 43;
        break;
        case 77:
        shift = 138;
        break;
        case 78:
        shift = 35;
        break;
        case 79:
        shift = 153;
        break;
        case 80:
        shift = 201;
        break;
        case 81:
        shift = 148;
        break;
        case 82:
        shift = 9;
        break;
        case 83:
        shift = 89;
        break;
        case 84:
        shift = 24;
        break;
        case 85:
        shift = 75;
        break;
        case 86:
        shift = 83;
        break;
        case 87:
        shift = 126;
        break;
        case 88:
        shift = 228;
        break;
        case 89:
        shift = 234;
        break;
        case 90:
        shift = 200;
        break;
        case 91:
        shift = 236;
        break;
        case 92:
        shift = 25;
        break;
        case 93:
        shift = 40;
        break;
        case 94:
        shift = 163;
        break;
        case 95:
        shift = 189;
        break;
        case 96:
        shift = 152;
        break;
        case 97:
        shift = 48;
        break;
        case 98:
        shift = 164;
        break;
        case 99:
        shift = 85;
        break;
        case 100:
        shift = 240;
        break;
        case 101:
        shift = 230;
        break;
        case 102:
        shift = 252;
        break;
        case 103:
        shift = 154;
        break;
        case 104:
        shift = 67;
        break;
        case 105:
        shift = 224;
        break;
        case 106:
        shift = 213;
        break;
        case 107:
        shift = 183;
        break;
        case 108:
        shift = 95;
        break;
        case 109:
        shift = 185;
        break;
        case 110:
        shift = 184;
        break;
        case 111:
        shift = 62;
        break;
        case 112:
        shift = 107;
        break;
        case 113:
        shift = 10;
        break;
        case 114:
        shift = 129;
        break;
        case 115:
        shift = 156;
        break;
        case 116:
        shift = 61;
        break;
        case 117:
        shift = 3;
        break;
        case 118:
        shift = 69;
        break;
        case 119:
        shift = 117;
        break;
        case 120:
        shift = 172;
        break;
        case 121:
        shift = 16;
        break;
        case 122:
        shift = 141;
        break;
        case 123:
        shift = 142;
        break;
        case 124:
        shift = 73;
        break;
        case 125:
        shift = 181;
        break;
        case 126:
        shift = 17;
        break;
        case 127:
        shift = 87;
        break;
        case 128:
        shift = 93;
        break;
        case 129:
        shift = 217;
        break;
        case 130:
        shift = 82;
        break;
        case 131:
        shift = 41;
        break;
        case 132:
        shift = 249;
        break;
        case 133:
        shift = 179;
        break;
        case 134:
        shift = 227;
        break;
        case 135:
        shift = 251;
        break;
        case 136:
        shift = 108;
        break;
        case 137:
        shift = 49;
        break;
        case 138:
        shift = 20;
        break;
        case 139:
        shift = 14;
        break;
        case 140:
        shift = 111;
        break;
        case 141:
        shift = 18;
        break;
        case 142:
        shift = 92;
        break;
        case 143:
        shift = 104;
        break;
        case 144:
        shift = 19;
        break;
        case 145:
        shift = 33;
        break;
        case 146:
        shift = 215;
        break;
        case 147:
        shift = 208;
        break;
        case 148:
        shift = 235;
        break;
        case 149:
        shift = 57;
        break;
        case 150:
        shift = 131;
        break;
        case 151:
        shift = 118;
        break;
        case 152:
        shift = 34;
        break;
        case 153:
        shift = 105;
        break;
        case 154:
        shift = 220;
        break;
        case 155:
        shift = 245;
        break;
        case 156:
        shift = 190;
        break;
        case 157:
        shift = 58;
        break;
        case 158:
        shift = 76;
        break;
        case 159:
        shift = 160;
        break;
        case 160:
        shift = 123;
        break;
        case 161:
        shift = 90;
        break;
        case 162:
        shift = 161;
        break;
        case 163:
        shift = 116;
        break;
        case 164:
        shift = 243;
        break;
        case 165:
        shift = 207;
        break;
        case 166:
        shift = 195;
        break;
        case 167:
        shift = 171;
        break;
        case 168:
        shift = 134;
        break;
        case 169:
        shift = 52;
        break;
        case 170:
        shift = 165;
        break;
        case 171:
        shift = 173;
        break;
        case 172:
        shift = 255;
        break;
        case 173:
        shift = 50;
        break;
        case 174:
        shift = 223;
        break;
        case 175:
        shift = 140;
        break;
        case 176:
        shift = 11;
        break;
        case 177:
        shift = 113;
        break;
        case 178:
        shift = 8;
        break;
        case 179:
        shift = 88;
        break;
        case 180:
        shift = 177;
        break;
        case 181:
        shift = 214;
        break;
        case 182:
        shift = 166;
        break;
        case 183:
        shift = 0;
        break;
        case 184:
        shift = 231;
        break;
        case 185:
        shift = 42;
        break;
        case 186:
        shift = 182;
        break;
        case 187:
        shift = 168;
        break;
        case 188:
        shift = 233;
        break;
        case 189:
        shift = 186;
        break;
        case 190:
        shift = 71;
        break;
        case 191:
        shift = 122;
        break;
        case 192:
        shift = 198;
        break;
        case 193:
        shift = 253;
        break;
        case 194:
        shift = 193;
        break;
        case 195:
        shift = 178;
        break;
        case 196:
        shift = 180;
        break;
        case 197:
        shift = 143;
        break;
        case 198:
        shift = 53;
        break;
        case 199:
        shift = 151;
        break;
        case 200:
        shift = 13;
        break;
        case 201:
        shift = 26;
        break;
        case 202:
        shift = 59;
        break;
        case 203:
        shift = 77;
        break;
        case 204:
        shift = 169;
        break;
        case 205:
        shift = 188;
        break;
        case 206:
        shift = 210;
        break;
        case 207:
        shift = 21;
        break;
        case 208:
        shift = 226;
        break;
        case 209:
        shift = 120;
        break;
        case 210:
        shift = 130;
        break;
        case 211:
        shift = 211;
        break;
        case 212:
        shift = 232;
        break;
        case 213:
        shift = 216;
        break;
        case 214:
        shift = 44;
        break;
        case 215:
        shift = 86;
        break;
        case 216:
        shift = 74;
        break;
        case 217:
        shift = 109;
        break;
        case 218:
        shift = 145;
        break;
        case 219:
        shift = 22;
        break;
        case 220:
        shift = 114;
        break;
        case 221:
        shift = 146;
        break;
        case 222:
        shift = 246;
        break;
        case 223:
        shift = 45;
        break;
        case 224:
        shift = 96;
        break;
        case 225:
        shift = 222;
        break;
        case 226:
        shift = 91;
        break;
        case 227:
        shift = 136;
        break;
        case 228:
        shift = 241;
        break;
        case 229:
        shift = 100;
        break;
        case 230:
        shift = 31;
        break;
        case 231:
        shift = 70;
        break;
        case 232:
        shift = 135;
        break;
        case 233:
        shift = 192;
        break;
        case 234:
        shift = 158;
        break;
        case 235:
        shift = 209;
        break;
        case 236:
        shift = 101;
        break;
        case 237:
        shift = 247;
        break;
        case 238:
        shift = 149;
        break;
        case 239:
        shift = 248;
        break;
        case 240:
        shift = 137;
        break;
        case 241:
        shift = 159;
        break;
        case 242:
        shift = 197;
        break;
        case 243:
        shift = 218;
        break;
        case 244:
        shift = 204;
        break;
        case 245:
        shift = 206;
        break;
        case 246:
        shift = 128;
        break;
        case 247:
        shift = 94;
        break;
        case 248:
        shift = 1;
        break;
        case 249:
        shift = 56;
        break;
        case 250:
        shift = 29;
        break;
        case 251:
        shift = 133;
        break;
        case 252:
        shift = 65;
        break;
        case 253:
        shift = 28;
        break;
        case 254:
        shift = 66;
        break;
        default:
        shift = 155;
        break;
        }
        int mixed = seed ^ key;
        int evenKey = (mixed & 0xff) - shift;
        if (evenKey < 0) {
            evenKey += 256;
        }
        int oddKey = ((mixed & 0xffff) >>> 8) - shift;
        if (oddKey < 0) {
            oddKey += 256;
        }
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (i % 2 == 0) {
                charArray[i] = (char) (c ^ evenKey);
                evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xff;
            } else {
                charArray[i] = (char) (c ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xff;
            }
        }
        decodedStrings[index] = new String(charArray).intern();
        }
        return decodedStrings[index];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encoded string table from two length-prefixed data blocks.
    static {
        String[] strings = new String[18];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = strings;
           decodedStrings = new String[] {
              "West", "Center", "plugins.section.current", "plugins.section.other", ", ", "plugins.product", "Center",
              "North", "plugins.licence.none.current", "plugins.licence.none", "plugins.licence.expired",
              "plugins.licence.undated", "plugins.licence.until", "Plugins.Expired.foreground", null, null, null, null
           };
        } else {
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int size = '\u0004';
        int offset = -1;
        int xorKey = 47;
        boolean lastBlock = false;
        while (true) {
            char[] chars = data.substring(++offset, offset + size).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 69;
                        break;
                    case 1:
                        mask = 4;
                        break;
                    case 2:
                        mask = 101;
                        break;
                    case 3:
                        mask = 42;
                        break;
                    case 4:
                        mask = 60;
                        break;
                    case 5:
                        mask = 45;
                        break;
                    default:
                        mask = 44;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (xorKey ^ mask));
                i++;
            } while (i < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += size) < dataLength) {
                size = data.charAt(offset);
                continue;
            }
            if (lastBlock) {
                break;
            }
            lastBlock = true;
            data = "";
            dataLength = data.length();
            size = '\u0011';
            offset = -1;
            xorKey = 21;
        }
        encodedStrings = strings;
        decodedStrings = new String[18];
        }
    }
}
