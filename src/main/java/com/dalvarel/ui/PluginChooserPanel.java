package com.dalvarel.ui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBList;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.dalvarel.account.model.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.platform.ui.RuntimeFlags;
import com.dalvarel.plugin.core.Messages;
import com.dalvarel.plugin.core.PluginLicense;
import com.dalvarel.plugin.core.events.PluginEventSource;
import com.w.p.E.login.PluginEventSourceImpl;
import com.dralafen.rpc.PluginCategory;
import com.dalvarel.plugin.core.rpc.ReflectionHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nullable;

public final class PluginChooserPanel extends JPanel implements Disposable {
    final LicenseDataSource dataSource;
    final DialogControls listener;
    final JList<AppInfo> pluginList;
    private final PluginListModel listModel;
    private final Box detailBox;
    private final Map<AppInfo, EditorDialog> rowsByPlugin;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Builds the encoded string table from the packed chunks.
    static {
        String[] strings = new String[9];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = strings;
           decodedStrings = new String[] {
              "Center", "South", "West", "Center", "plugins.save", "plugins.choose", "plugins.list",
              "plugins.inactive", "plugins.active"
           };
        } else {
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0006';
        int position = -1;
        int key = 119;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 123;
                        break;
                    case 1:
                        mask = 117;
                        break;
                    case 2:
                        mask = 105;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    case 4:
                        mask = 81;
                        break;
                    case 5:
                        mask = 66;
                        break;
                    default:
                        mask = 40;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = '7';
            position = -1;
            key = 37;
            secondPart = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[9];
        }
    }

    private static int defaultWidth() {
        return JBUI.scale(250);
    }

    public PluginChooserPanel(LicenseDataSource source, DialogControls listener, long pluginsLabel) {
        super(new BorderLayout());
        long modelKey = pluginsLabel ^ 0x4680719120e0L;
        int modelKeyHi = (int) (modelKey >>> 32);
        int modelKeyMid = (int) (modelKey << 32 >>> 48);
        int modelKeyLo = (int) (modelKey << 48 >>> 48);
        long productKey = pluginsLabel ^ 0x4efb8d46bbc2L;
        int productKeyHi = (int) (productKey >>> 32);
        int productKeyMid = (int) (productKey << 32 >>> 48);
        int productKeyLo = (int) (productKey << 48 >>> 48);
        long rendererKey = pluginsLabel ^ 0x6a4b08604f59L;
        int rendererKeyHi = (int) (rendererKey >>> 32);
        int rendererKeyMid = (int) (rendererKey << 32 >>> 48);
        int rendererKeyLo = (int) (rendererKey << 48 >>> 48);
        long listKey = pluginsLabel ^ 0x5cdc04339ccaL;
        long rowMapKey = pluginsLabel ^ 0x79ef497ac9c3L;
        long infoKey = pluginsLabel ^ 0x2cce9d5d94c0L;
        long selectionKey = pluginsLabel ^ 0x3aa785b15246L;
        int selectionKeyHi = (int) (selectionKey >>> 32);
        int selectionKeyMid = (int) (selectionKey << 32 >>> 48);
        int selectionKeyLo = (int) (selectionKey << 48 >>> 48);
        long bindKey = pluginsLabel ^ 0x5d148ace0b54L;
        int bindKeyHi = (int) (bindKey >>> 32);
        int bindKeyMid = (int) (bindKey << 32 >>> 48);
        int bindKeyLo = (int) (bindKey << 48 >>> 48);
        long handlerKey = pluginsLabel ^ 0x1bc81ae2de00L;
        try {
            boolean isProduction = RuntimeFlags.isProduction();
            this.detailBox = JBBox.createHorizontalBox();
            this.dataSource = source;
            this.listener = listener;
            this.listModel = new PluginListModel(source, modelKeyHi, (short) modelKeyMid, (short) modelKeyLo);
            JList localList = null;
            if (!isProduction) {
                List productPlugins = EditionChecker.getProductPlugins();
                Object[] emptyArgs = ReflectionHelper.noArgs();
                Method emptyMethod = ReflectionHelper.findMethod(-4012558938588924669L, pluginsLabel);
                boolean noProductPlugins;
                try {
                    noProductPlugins = (Boolean) emptyMethod.invoke(productPlugins, emptyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!noProductPlugins) {
                    this.listModel.addEntry(productKeyHi, EditionChecker.product, (short) productKeyMid, (short) productKeyLo);
                }
                localList = this.createPluginList(listKey, this.listModel,
                        new PluginListCellRenderer(rendererKeyHi, (short) rendererKeyMid, source, (short) rendererKeyLo));
            }
            this.pluginList = localList;
            PluginEventSource pluginEventSource = new PluginEventSourceImpl(source.getOwner(), PluginCategory.OTHER);
            this.rowsByPlugin = createRowMap(source, rowMapKey, pluginEventSource);
            JScrollPane listScroll = new JBScrollPane(this.pluginList);
            listScroll.setBorder(null);
            listScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            SelectablePanel defaultInfo = new SelectablePanel(pluginEventSource, infoKey);
            defaultInfo.setOpaque(false);
            defaultInfo.setBorder(JBUI.Borders.empty(10));
            JPanel leftPanel = new JPanel(new BorderLayout());
            leftPanel.setBackground(UIUtil.getListBackground());
            leftPanel.add(listScroll, decode(-443016600 - 2307, 443016600 - 6978, (int) pluginsLabel));
            leftPanel.add(defaultInfo, decode(-443016600 - 2308, -443016600 - 5303, (int) pluginsLabel));
            this.pluginList.addListSelectionListener(event -> {
                long eventKey = 13628059553927L;
                long optionsKey = eventKey ^ 0x203427f61fe2L;
                int optionsKeyHi = (int) (optionsKey >>> 32);
                int optionsKeyMid = (int) (optionsKey << 32 >>> 48);
                int optionsKeyLo = (int) (optionsKey << 48 >>> 48);
                long detailsKey = eventKey ^ 0x3c2dc47033baL;
                boolean test = RuntimeFlags.isTestMode();
                AppInfo selectedPlugin = pluginList.getSelectedValue();
                if (test && selectedPlugin == null) {
                    pluginList.setSelectedIndex(0);
                    return;
                }
                if (selectedPlugin == EditionChecker.product) {
                    buildOptionsPanel(optionsKeyHi, (short) optionsKeyMid, (short) optionsKeyLo);
                    if (test) {
                        return;
                    }
                }
                showDetails(detailsKey, selectedPlugin);
            });
            this.detailBox.setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 1, 0, 0));
            this.add(leftPanel, decode(-443016600 - 2305, -443016600 - -22011, (int) pluginsLabel));
            this.add(this.detailBox, decode(-443016600 - 2306, -443016600 - -1184, (int) pluginsLabel));
            AppInfo localAppInfo = source.getSelectedApp();
            if (!isProduction && localAppInfo == null) {
                this.pluginList.setSelectedIndex(0);
            } else {
                this.pluginList.setSelectedValue(localAppInfo, true);
            }
            this.updateSelection(selectionKeyHi, (short) selectionKeyMid, (short) selectionKeyLo);
            bindListener(bindKeyHi, (short) bindKeyMid, (short) bindKeyLo, pluginEventSource);
            pluginEventSource.addListener(handlerKey, new PluginSelectionHandler(this, source));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public EditorDialog findRow(AppInfo plugin, long pluginsLabel) {
        try {
            Map rows = this.rowsByPlugin;
            Object[] lookupArgs = ReflectionHelper.args(plugin);
            Method lookupMethod = ReflectionHelper.findMethod(-5378998382659181183L, pluginsLabel);
            Object row;
            try {
                row = lookupMethod.invoke(rows, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (EditorDialog) row;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void buildOptionsPanel(int keyHi, short keyMid, short keyLo) {
        try {
            long optionsLabel = (long) keyHi << 32 | (long) keyMid << 48 >>> 32 | (long) keyLo << 48 >>> 48;
            List productPlugins = EditionChecker.getProductPlugins();
            ArrayList boxList = new ArrayList<>();
            JButton saveButton = new JButton(Messages.message(decode(-542105520 - 19003, 542105520 + 24499, (int) optionsLabel)));
            Runnable activateSaveButton = () -> {
                try {
                    long lambdaKey = 45272982174916L;
                    boolean isTestMode = RuntimeFlags.isTestMode();
                    Object[] iteratorArgs = ReflectionHelper.noArgs();
                    Method iteratorMethod = ReflectionHelper.findMethod(4367583854133073948L, lambdaKey);
                    Iterator iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(boxList, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object[] hasNextArgs = ReflectionHelper.noArgs();
                        Method hasNextMethod = ReflectionHelper.findMethod(4392981570786419401L, lambdaKey);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!hasNext) {
                            break;
                        }
                        Object[] nextArgs = ReflectionHelper.noArgs();
                        Method nextMethod = ReflectionHelper.findMethod(4393060216033773223L, lambdaKey);
                        Object next;
                        try {
                            next = nextMethod.invoke(iterator, nextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        JBCheckBox checkBox = (JBCheckBox) next;
                        if (!isTestMode) {
                            return;
                        }

                        if (checkBox.isSelected()) {
                            saveButton.setEnabled(true);
                            return;
                        }
                    }

                    saveButton.setEnabled(false);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            };
            productPlugins.forEach((Consumer<IdeaPluginDescriptor>) plugin -> {
                try {
                    long lambdaKey = 78814833950512L;
                    JBCheckBox checkBox = new JBCheckBox(plugin.getName());
                    Object[] addArgs = ReflectionHelper.args(checkBox);
                    Method addMethod = ReflectionHelper.findMethod(4569228058298608537L, lambdaKey);
                    try {
                        addMethod.invoke(boxList, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    checkBox.setTextIcon(PluginLogoApi.getIcon(plugin, 16, 16, null));
                    checkBox.setBorder(JBUI.Borders.empty(4, 12, 8, 0));
                    checkBox.addChangeListener(event -> activateSaveButton.run());
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            activateSaveButton.run();
            saveButton.addActionListener(new PluginButtonListener(this, productPlugins, boxList));
            JPanel optionsPanel = new JPanel();
            optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));
            optionsPanel.add(new JLabel(Messages.message(decode(-542105520 - 19004, 542105520 + (char) -30003, (int) optionsLabel))));
            Object[] forEachArgs = ReflectionHelper.args((Consumer<JBCheckBox>) box -> optionsPanel.add(box));
            Method forEachMethod = ReflectionHelper.findMethod(1097810152823757632L, optionsLabel);
            try {
                forEachMethod.invoke(boxList, forEachArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            optionsPanel.add(saveButton);
            optionsPanel.setBorder(JBUI.Borders.empty(16));
            SwingUtilities.invokeLater(() -> {
                detailBox.removeAll();
                detailBox.add(JBUI.Panels.simplePanel().addToTop(JBUI.Panels.simplePanel().addToLeft(optionsPanel)));
                detailBox.revalidate();
                detailBox.repaint();
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private JList createPluginList(long pluginsLabel, PluginListModel model, PluginListCellRenderer renderer) {
        long entryKey = pluginsLabel ^ 0x30788f5a0872L;
        int entryKeyHi = (int) (entryKey >>> 32);
        int entryKeyMid = (int) (entryKey << 32 >>> 48);
        int entryKeyLo = (int) (entryKey << 48 >>> 48);
        long renderKey = pluginsLabel ^ 0x735359c0871L;
        boolean isProduction = RuntimeFlags.isProduction();
        boolean hasApplication = ApplicationManager.getApplication() != null;
        JList pluginList;
        if (hasApplication) {
            pluginList = new JBList(model);
        } else {
            pluginList = new JList<>(model);
        }

        pluginList.setCellRenderer(renderer);
        pluginList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        int maxWidth = defaultWidth();

        for (int i = 0; i < model.getSize(); ++i) {
            AppInfo entry = model.getEntry(entryKeyHi, (short) entryKeyMid, (short) entryKeyLo, i);
            Component sample = renderer.getListCellRendererComponent(pluginList, entry, 0, false, false);
            maxWidth = Integer.max(maxWidth, sample.getPreferredSize().width);
            if (isProduction) {
                break;
            }
        }

        Dimension maximumSize = pluginList.getMaximumSize();
        maximumSize.width = maxWidth;
        pluginList.setMaximumSize(maximumSize);
        Dimension preferredSize = pluginList.getPreferredSize();
        preferredSize.width = maxWidth;
        if (isProduction) {
            pluginList.addMouseMotionListener(new ListTooltipListener(this, pluginList, model));
        } else {
            pluginList.setPreferredSize(preferredSize);
            if (hasApplication) {
                ((JBList) pluginList).setExpandableItemsEnabled(true);
            } else {
                // A plain JList has no expandable items, so it gets the tooltip listener instead.
                pluginList.addMouseMotionListener(new ListTooltipListener(this, pluginList, model));
            }
        }

        pluginList.getAccessibleContext()
                .setAccessibleName(Messages.message(decode(-508813740 + -(char) -28501, -508813740 - 9772, (int) pluginsLabel)));
        return pluginList;
    }

    public void dispose() {
    }

    private static void bindListener(int keyHi, short keyMid, short keyLo, PluginEventSource pluginEventSource) {
        pluginEventSource.addListener(((long) keyHi << 32 | (long) keyMid << 48 >>> 32 | (long) keyLo << 48 >>> 48) ^ 0x46dc902cd554L,
                new EventRelay(pluginEventSource));
    }

    @Nullable
    public JComponent getDetailComponent(long plugin) {
        long focusKey = plugin ^ 0x51c6e0b98728L;
        boolean isProduction = RuntimeFlags.isProduction();
        Component component = this.detailBox;
        if (!isProduction) {
            if (this.detailBox.getComponentCount() <= 0) {
                return null;
            }
            component = this.detailBox.getComponent(0);
            if (!(component instanceof EditorDialog)) {
                return null;
            }
        }
        return ((EditorDialog) component).getFocusComponent(focusKey);
    }

    private Map<AppInfo, EditorDialog> createRowMap(LicenseDataSource dataSource, long rowKey, PluginEventSource pluginEventSource) {
        try {
            long createKey = rowKey ^ 0x1b5791c254bL;
            HashMap<AppInfo, EditorDialog> rowMap = new HashMap<>();
            boolean isTestMode = RuntimeFlags.isTestMode();
            AppInfo mainApp = dataSource.getMainApp();
            if (!isTestMode) {
                return rowMap;
            }
            if (mainApp != null) {
                Object[] putArgs = ReflectionHelper.args(mainApp, this.createRow(mainApp, createKey, this.dataSource, pluginEventSource));
                Method putMethod = ReflectionHelper.findMethod(136325199778471902L, rowKey);
                try {
                    putMethod.invoke(rowMap, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            dataSource.getApps().forEach(plugin -> {
                try {
                    long lambdaKey = 120392377965404L;
                    Object[] putArgs = ReflectionHelper.args(plugin,
                            this.createRow(plugin, lambdaKey ^ 0x49ef22ed3fc5L, this.dataSource, pluginEventSource));
                    Method putMethod = ReflectionHelper.findMethod(1975421444234659152L, lambdaKey);
                    try {
                        putMethod.invoke(rowMap, putArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            return rowMap;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private EditorDialog createRow(AppInfo plugin, long newContext, LicenseDataSource dataSource, PluginEventSource pluginEventSource) {
        long dialogKey = newContext ^ 0x50a11bc134eeL;
        long bindingKey = newContext ^ 0x68a4538f3b18L;
        int bindingKeyHi = (int) (bindingKey >>> 32);
        int bindingKeyMid = (int) (bindingKey << 32 >>> 48);
        int bindingKeyLo = (int) (bindingKey << 48 >>> 48);
        boolean isTestMode = RuntimeFlags.isTestMode();
        String selectedKey;
        if (isTestMode && dataSource.getSelectedApp() != plugin) {
            selectedKey = null;
        } else {
            selectedKey = dataSource.getSelectedKey();
        }

        EditorDialog row = new EditorDialog(plugin, dataSource, dialogKey, pluginEventSource, selectedKey);
        Disposer.register(this, row);
        row.setListModel(bindingKeyHi, (short) bindingKeyMid, this.listModel, (short) bindingKeyLo);
        row.setChangeListener(bindingKeyHi, (short) bindingKeyMid, changed -> {
            long selectionKey = 0x28d4e18c9472L ^ 0x4eb97e5a0e25L;
            updateSelection((int) (selectionKey >>> 32), (short) (int) (selectionKey << 32 >>> 48),
                    (short) (int) (selectionKey << 48 >>> 48));
        }, (short) bindingKeyLo);
        row.setRowListener(bindingKeyHi, (short) bindingKeyMid, new PluginRowListener(this), (short) bindingKeyLo);
        row.setMinimumSize(row.getPreferredSize());
        return row;
    }

    private void showDetails(long pluginsLabel, AppInfo plugin) {
        try {
            Map rows = this.rowsByPlugin;
            Object[] lookupArgs = ReflectionHelper.args(plugin);
            Method lookupMethod = ReflectionHelper.findMethod(2523656234105205725L, pluginsLabel);
            Object row;
            try {
                row = lookupMethod.invoke(rows, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JPanel panel = (JPanel) row;
            this.detailBox.removeAll();
            this.detailBox.add(panel);
            this.detailBox.repaint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void updateSelection(int keyHi, short keyMid, short keyLo) {
        try {
            long label = (long) keyHi << 32 | (long) keyMid << 48 >>> 32 | (long) keyLo << 48 >>> 48;
            long setKey = label ^ 0x3d2609c7412dL;
            long controlsKey = label ^ 0x1eb46e82819L;
            int controlsKeyHi = (int) (controlsKey >>> 32);
            int controlsKeyMid = (int) (controlsKey << 32 >>> 48);
            int controlsKeyLo = (int) (controlsKey << 48 >>> 48);
            boolean isTestMode = RuntimeFlags.isTestMode();
            AppInfo mainApp = this.dataSource.getMainApp();
            boolean enabled = true;
            if (mainApp != null) {
                Set selectedSet = this.getSelectedSet(setKey, false);
                Object[] membershipArgs = ReflectionHelper.args(mainApp);
                Method membershipMethod = ReflectionHelper.findMethod(-7341952514599323354L, label);
                boolean contained;
                try {
                    contained = (Boolean) membershipMethod.invoke(selectedSet, membershipArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                enabled = isTestMode ? !contained : contained;
            }

            this.listener.configure(controlsKeyHi, (short) controlsKeyMid, enabled, (short) controlsKeyLo);
            Set addedSet = this.getSelectedSet(setKey, true);
            if (mainApp != null && isTestMode && !enabled) {
                Object[] mainAppArgs = ReflectionHelper.args(mainApp);
                Method mainAppMethod = ReflectionHelper.findMethod(-7345388355801964671L, label);
                try {
                    mainAppMethod.invoke(addedSet, mainAppArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            int inactiveCount = enabled ? 1 : 0;
            if (isTestMode) {
                if (!enabled) {
                    return;
                }
                Object[] emptyArgs = ReflectionHelper.noArgs();
                Method emptyMethod = ReflectionHelper.findMethod(-7320453473489018469L, label);
                boolean empty;
                try {
                    empty = (Boolean) emptyMethod.invoke(addedSet, emptyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (empty) {
                    return;
                }
                inactiveCount = 0;
            }

            int activeCount = 0;
            Object[] iteratorArgs = ReflectionHelper.noArgs();
            Method iteratorMethod = ReflectionHelper.findMethod(-7321568730532541861L, label);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(addedSet, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.findMethod(-7321641092840143782L, label);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.findMethod(-7321718586499948492L, label);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                AppInfo plugin = (AppInfo) next;
                PluginLicense pluginLicense = this.dataSource.getLicense(plugin);
                if (!isTestMode) {
                    return;
                }
                if (pluginLicense == null) {
                    continue;
                }
                if (pluginLicense.isActive()) {
                    ++activeCount;
                } else {
                    ++inactiveCount;
                }
            }

            String message = inactiveCount > 0
                    ? Messages.message(decode(1613340630 - 23730, 1613340630 - 10134, (int) label), inactiveCount)
                    : Messages.message(decode(1613340630 - 23723, 1613340630 - 16713, (int) label), activeCount);
            this.listener.showMessage(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Collects listed plugins without a license, plus those with a valid one when addToSet is set.
    private Set getSelectedSet(long selectedLabel, boolean addToSet) {
        try {
            long entryKey = selectedLabel ^ 0x6b25071f87d3L;
            int entryKeyHi = (int) (entryKey >>> 32);
            int entryKeyMid = (int) (entryKey << 32 >>> 48);
            int entryKeyLo = (int) (entryKey << 48 >>> 48);
            HashSet selectedPlugins = null;
            boolean isTestMode = RuntimeFlags.isTestMode();
            int size = this.listModel.getSize();
            scan:
            {
                for (int i = 0; i < size; ++i) {
                    AppInfo plugin = this.listModel.getEntry(entryKeyHi, (short) entryKeyMid, (short) entryKeyLo, i);
                    PluginLicense license = this.dataSource.getLicense(plugin);
                    if (!isTestMode) {
                        break scan;
                    }
                    if (license == null) {
                        continue;
                    }
                    LicenseInfo oldLicense = license.getInfo();
                    if (oldLicense != null && !(addToSet && oldLicense.isValid())) {
                        continue;
                    }
                    if (selectedPlugins == null) {
                        selectedPlugins = new HashSet<>();
                    }
                    Object[] addArgs = ReflectionHelper.args(plugin);
                    Method addMethod = ReflectionHelper.findMethod(-2650591790405634046L, selectedLabel);
                    try {
                        addMethod.invoke(selectedPlugins, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (!isTestMode || selectedPlugins != null) {
                    return selectedPlugins;
                }
            }
            Object[] fallbackArgs = ReflectionHelper.noArgs();
            Method fallbackMethod = ReflectionHelper.findMethod(-2652187853702173410L, selectedLabel);
            try {
                return (Set) fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an entry of the string table once and caches it.
    private static String decode(int id, int seed, int key) {
        int index = (id ^ key ^ 0xffffd974) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0: shift = 122; break;
                case 1: shift = 7; break;
                case 2: shift = 210; break;
                case 3: shift = 152; break;
                case 4: shift = 226; break;
                case 5: shift = 115; break;
                case 6: shift = 253; break;
                case 7: shift = 71; break;
                case 8: shift = 44; break;
                case 9: shift = 77; break;
                case 10: shift = 248; break;
                case 11: shift = 35; break;
                case 12: shift = 136; break;
                case 13: shift = 48; break;
                case 14: shift = 187; break;
                case 15: shift = 4; break;
                case 16: shift = 9; break;
                case 17: shift = 155; break;
                case 18: shift = 41; break;
                case 19: shift = 131; break;
                case 20: shift = 156; break;
                case 21: shift = 204; break;
                case 22: shift = 47; break;
                case 23: shift = 126; break;
                case 24: shift = 3; break;
                case 25: shift = 135; break;
                case 26: shift = 19; break;
                case 27: shift = 78; break;
                case 28: shift = 167; break;
                case 29: shift = 203; break;
                case 30: shift = 129; break;
                case 31: shift = 229; break;
                case 32: shift = 198; break;
                case 33: shift = 92; break;
                case 34: shift = 144; break;
                case 35: shift = 99; break;
                case 36: shift = 219; break;
                case 37: shift = 255; break;
                case 38: shift = 231; break;
                case 39: shift = 37; break;
                case 40: shift = 213; break;
                case 41: shift = 29; break;
                case 42: shift = 184; break;
                case 43: shift = 138; break;
                case 44: shift = 137; break;
                case 45: shift = 239; break;
                case 46: shift = 105; break;
                case 47: shift = 161; break;
                case 48: shift = 12; break;
                case 49: shift = 148; break;
                case 50: shift = 87; break;
                case 51: shift = 164; break;
                case 52: shift = 224; break;
                case 53: shift = 91; break;
                case 54: shift = 65; break;
                case 55: shift = 205; break;
                case 56: shift = 74; break;
                case 57: shift = 240; break;
                case 58: shift = 59; break;
                case 59: shift = 193; break;
                case 60: shift = 124; break;
                case 61: shift = 75; break;
                case 62: shift = 11; break;
                case 63: shift = 241; break;
                case 64: shift = 16; break;
                case 65: shift = 38; break;
                case 66: shift = 100; break;
                case 67: shift = 227; break;
                case 68: shift = 18; break;
                case 69: shift = 26; break;
                case 70: shift = 46; break;
                case 71: shift = 189; break;
                case 72: shift = 218; break;
                case 73: shift = 247; break;
                case 74: shift = 238; break;
                case 75: shift = 172; break;
                case 76: shift = 211; break;
                case 77: shift = 52; break;
                case 78: shift = 127; break;
                case 79: shift = 118; break;
                case 80: shift = 106; break;
                case 81: shift = 54; break;
                case 82: shift = 5; break;
                case 83: shift = 102; break;
                case 84: shift = 36; break;
                case 85: shift = 17; break;
                case 86: shift = 170; break;
                case 87: shift = 142; break;
                case 88: shift = 132; break;
                case 89: shift = 34; break;
                case 90: shift = 173; break;
                case 91: shift = 212; break;
                case 92: shift = 146; break;
                case 93: shift = 60; break;
                case 94: shift = 28; break;
                case 95: shift = 117; break;
                case 96: shift = 176; break;
                case 97: shift = 249; break;
                case 98: shift = 158; break;
                case 99: shift = 88; break;
                case 100: shift = 32; break;
                case 101: shift = 80; break;
                case 102: shift = 221; break;
                case 103: shift = 209; break;
                case 104: shift = 79; break;
                case 105: shift = 183; break;
                case 106: shift = 145; break;
                case 107: shift = 182; break;
                case 108: shift = 6; break;
                case 109: shift = 242; break;
                case 110: shift = 139; break;
                case 111: shift = 179; break;
                case 112: shift = 13; break;
                case 113: shift = 220; break;
                case 114: shift = 163; break;
                case 115: shift = 188; break;
                case 116: shift = 1; break;
                case 117: shift = 186; break;
                case 118: shift = 215; break;
                case 119: shift = 53; break;
                case 120: shift = 166; break;
                case 121: shift = 200; break;
                case 122: shift = 125; break;
                case 123: shift = 140; break;
                case 124: shift = 57; break;
                case 125: shift = 22; break;
                case 126: shift = 0; break;
                case 127: shift = 202; break;
                case 128: shift = 64; break;
                case 129: shift = 206; break;
                case 130: shift = 104; break;
                case 131: shift = 93; break;
                case 132: shift = 8; break;
                case 133: shift = 89; break;
                case 134: shift = 171; break;
                case 135: shift = 169; break;
                case 136: shift = 195; break;
                case 137: shift = 194; break;
                case 138: shift = 10; break;
                case 139: shift = 113; break;
                case 140: shift = 154; break;
                case 141: shift = 162; break;
                case 142: shift = 134; break;
                case 143: shift = 250; break;
                case 144: shift = 67; break;
                case 145: shift = 243; break;
                case 146: shift = 69; break;
                case 147: shift = 55; break;
                case 148: shift = 133; break;
                case 149: shift = 232; break;
                case 150: shift = 86; break;
                case 151: shift = 94; break;
                case 152: shift = 130; break;
                case 153: shift = 103; break;
                case 154: shift = 128; break;
                case 155: shift = 222; break;
                case 156: shift = 177; break;
                case 157: shift = 43; break;
                case 158: shift = 23; break;
                case 159: shift = 234; break;
                case 160: shift = 191; break;
                case 161: shift = 25; break;
                case 162: shift = 20; break;
                case 163: shift = 108; break;
                case 164: shift = 245; break;
                case 165: shift = 70; break;
                case 166: shift = 98; break;
                case 167: shift = 217; break;
                case 168: shift = 230; break;
                case 169: shift = 116; break;
                case 170: shift = 246; break;
                case 171: shift = 251; break;
                case 172: shift = 45; break;
                case 173: shift = 81; break;
                case 174: shift = 56; break;
                case 175: shift = 111; break;
                case 176: shift = 252; break;
                case 177: shift = 120; break;
                case 178: shift = 50; break;
                case 179: shift = 61; break;
                case 180: shift = 207; break;
                case 181: shift = 76; break;
                case 182: shift = 30; break;
                case 183: shift = 97; break;
                case 184: shift = 72; break;
                case 185: shift = 24; break;
                case 186: shift = 160; break;
                case 187: shift = 109; break;
                case 188: shift = 147; break;
                case 189: shift = 141; break;
                case 190: shift = 214; break;
                case 191: shift = 165; break;
                case 192: shift = 149; break;
                case 193: shift = 110; break;
                case 194: shift = 39; break;
                case 195: shift = 14; break;
                case 196: shift = 244; break;
                case 197: shift = 42; break;
                case 198: shift = 2; break;
                case 199: shift = 62; break;
                case 200: shift = 225; break;
                case 201: shift = 112; break;
                case 202: shift = 236; break;
                case 203: shift = 85; break;
                case 204: shift = 151; break;
                case 205: shift = 197; break;
                case 206: shift = 175; break;
                case 207: shift = 123; break;
                case 208: shift = 168; break;
                case 209: shift = 185; break;
                case 210: shift = 143; break;
                case 211: shift = 95; break;
                case 212: shift = 121; break;
                case 213: shift = 153; break;
                case 214: shift = 233; break;
                case 215: shift = 83; break;
                case 216: shift = 150; break;
                case 217: shift = 101; break;
                case 218: shift = 237; break;
                case 219: shift = 181; break;
                case 220: shift = 73; break;
                case 221: shift = 63; break;
                case 222: shift = 49; break;
                case 223: shift = 119; break;
                case 224: shift = 107; break;
                case 225: shift = 159; break;
                case 226: shift = 208; break;
                case 227: shift = 27; break;
                case 228: shift = 192; break;
                case 229: shift = 114; break;
                case 230: shift = 68; break;
                case 231: shift = 196; break;
                case 232: shift = 180; break;
                case 233: shift = 21; break;
                case 234: shift = 84; break;
                case 235: shift = 33; break;
                case 236: shift = 66; break;
                case 237: shift = 51; break;
                case 238: shift = 201; break;
                case 239: shift = 254; break;
                case 240: shift = 235; break;
                case 241: shift = 228; break;
                case 242: shift = 157; break;
                case 243: shift = 190; break;
                case 244: shift = 96; break;
                case 245: shift = 82; break;
                case 246: shift = 90; break;
                case 247: shift = 31; break;
                case 248: shift = 15; break;
                case 249: shift = 216; break;
                case 250: shift = 199; break;
                case 251: shift = 58; break;
                case 252: shift = 178; break;
                case 253: shift = 40; break;
                case 254: shift = 223; break;
                default: shift = 174; break;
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
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
