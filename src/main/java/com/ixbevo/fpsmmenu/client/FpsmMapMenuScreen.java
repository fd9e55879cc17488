/*
 * Shows a client screen where the player picks a map by category tab, then joins a team or starts
 * a match through server commands. The MAPS table feeds two passes: rebuild adds the close button,
 * tabs and per-card buttons, and renderCardDecorations draws the cards beneath them. Both call
 * mapsInCategory(activeTab) and cardPosition with the same index and total, so buttons land on
 * their own cards. activeTab is the only mutable state; a tab click changes it and calls rebuild.
 * Button handlers send "fpsm map modify ..." strings through NetworkHandler and then pass null to
 * m_91152_.
 */
package com.ixbevo.fpsmmenu.client;

import com.ixbevo.fpsmmenu.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

/**
 * Map grid menu - tabs by category + grid with map buttons.
 */
public class FpsmMapMenuScreen extends ScaledScreen {

    // ---- Palette (ARGB) ----
    private static final int COLOR_BG_TOP        = 0xFA0B0B10; // slightly translucent
    private static final int COLOR_BG_BOTTOM     = 0xFA050507;
    private static final int COLOR_CARD          = 0xF0181822;
    private static final int COLOR_CARD_BORDER   = 0x33FFFFFF;
    private static final int COLOR_TEXT          = 0xFFEDEDF2;
    private static final int COLOR_TEXT_DIM      = 0xFF9A9AA8;
    private static final int COLOR_GO            = 0xFF3ECF6B;
    private static final int COLOR_GO_HOVER      = 0xFF54E181;
    private static final int COLOR_BTN           = 0xFF2A2A38;
    private static final int COLOR_BTN_HOVER     = 0xFF383848;
    private static final int COLOR_TAB_BG        = 0xFF17171F;
    private static final int COLOR_TAB_HOVER     = 0xFF20202C;
    private static final int COLOR_NEW_BADGE     = 0xFFFF3B6E;
    private static final int COLOR_XL_BADGE      = 0xFF9B59B6;

    /**
     * Any language code not starting with "en" counts as Russian, so "en_us" gives false and
     * "de_de" gives true. If reading the language throws, the Russian strings are used.
     */
    private static boolean isRussianClient() {
        try {
            String lang = Minecraft.m_91087_().f_91066_.f_92075_.toLowerCase(Locale.ROOT);
            return !lang.startsWith("en");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The language is read again on every call, so labels follow the current setting the next time
     * they are built or drawn.
     */
    private static String tr(String ru, String en) {
        return isRussianClient() ? ru : en;
    }

    /**
     * Declaration order is not used for display; TAB_ORDER fixes the tab order. enabled decides
     * whether a tab can be selected. DM is false, so its tab shows a "soon" suffix, and its maps
     * never get a grid because activeTab only moves to enabled categories.
     */
    private enum Category {
        HARD(0xFFFF4D4D, true),
        MEDIUM(0xFFFFB23F, true),
        EASY(0xFF3ECF6B, true),
        DM(0xFF4DA3FF, false);

        final int color;
        final boolean enabled;
        Category(int color, boolean enabled) { this.color = color; this.enabled = enabled; }
        String label() {
            return switch (this) {
                case HARD -> tr("Сложные карты", "Hard maps");
                case MEDIUM -> tr("Средние карты", "Medium maps");
                case EASY -> tr("Лёгкие карты", "Easy maps");
                case DM -> "Deathmatch";
            };
        }
    }

    /**
     * One row of the map table. id and gameType are inserted into command strings, and id also
     * names the thumbnail file. hasTeams picks the CT/GO/T or JOIN/GO button layout. isNew and
     * isLarge add badges, and locked draws a SOON placeholder with no buttons.
     */
    private record MapEntry(String id, String label, String gameType, boolean hasTeams, Category category,
                             boolean isNew, boolean isLarge, boolean locked) {}

    // 15 cs-maps + 2 csdm-maps
    private static final MapEntry[] MAPS = {
            new MapEntry("inferno",   "Inferno",   "cs",   true,  Category.HARD,   false, false, false),
            new MapEntry("anubis",    "Anubis",    "cs",   true,  Category.HARD,   false, false, false),
            new MapEntry("overpass",  "Overpass",  "cs",   true,  Category.HARD,   false, false, false),
            new MapEntry("train",     "Train",     "cs",   true,  Category.HARD,   false, false, false),
            new MapEntry("nuke",      "Nuke",      "cs",   true,  Category.HARD,   false, false, false),
            new MapEntry("tuscan",    "Tuscan",    "cs",   true,  Category.HARD,   true,  false, false),
            new MapEntry("office",    "Office",    "cs",   true,  Category.HARD,   true,  true,  false),
            new MapEntry("ancient",   "Ancient",   "cs",   true,  Category.MEDIUM, false, false, false),
            new MapEntry("cache",     "Cache",     "cs",   true,  Category.MEDIUM, false, false, false),
            new MapEntry("mirage",    "Mirage",    "cs",   true,  Category.MEDIUM, false, false, false),
            new MapEntry("sandstorm", "Sandstorm", "cs",   true,  Category.MEDIUM, true,  false, true),
            new MapEntry("agency",    "Agency",    "cs",   true,  Category.EASY,   false, false, false),
            new MapEntry("vertigo",   "Vertigo",   "cs",   true,  Category.EASY,   false, false, false),
            new MapEntry("dust2",     "Dust II",   "cs",   true,  Category.EASY,   false, false, false),
            new MapEntry("hamburg",   "Hamburg",   "cs",   true,  Category.EASY,   true,  false, true),
            new MapEntry("aim2",      "Awp Lego",  "csdm", false, Category.DM,     false, false, false),
            new MapEntry("awpice",    "Awp Ice",   "csdm", false, Category.DM,     true,  false, false),
    };

    /**
     * Tabs are laid out left to right in this order.
     */
    private static final Category[] TAB_ORDER = { Category.HARD, Category.MEDIUM, Category.EASY, Category.DM };

    // ---- Layout constants ----
    private static final int CARD_W = 160;
    private static final int CARD_H = 150;
    private static final int GRID_GAP = 16;
    private static final int COLS = 4;
    /**
     * Tabs sit at y 48 and are 26 tall, ending at 74, so the grid starts 16 pixels below them.
     */
    private static final int CONTENT_TOP = 90;
    private static final int BOTTOM_MARGIN = 30;
    /**
     * With cards 160 wide and PAD 8, the image is 144 wide; 144 x 81 is 16:9, the same ratio as
     * the 1920x1080 size passed when drawing thumbnails.
     */
    private static final int IMG_H = 81;
    private static final int PAD = 8;
    /**
     * Buttons start CARD_H - PAD - BTN_H = 120 pixels below the card top, below the image (8 to
     * 89) and the label (drawn at 97).
     */
    private static final int BTN_H = 22;

    /**
     * Starts on HARD and changes only through an enabled tab's click handler.
     */
    private Category activeTab = Category.HARD;

    public FpsmMapMenuScreen() {
        super(Component.m_237113_("FPSM"));
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * applyScale and the superclass call run before rebuild, so widget positions use f_96543_ and
     * f_96544_ as they stand after both.
     */
    @Override
    protected void m_7856_() {
        applyScale();
        super.m_7856_();
        rebuild();
    }

    // ---- Widget setup ----
    private void rebuild() {
        // Runs from m_7856_ and on every tab switch; m_169413_ is called first, then the close
        // button, tabs and map buttons for the current activeTab are added again.
        m_169413_();
        addCloseButton();
        addTabButtons();
        addMapButtons();
    }

    private void addCloseButton() {
        // x = f_96543_ - 34 with width 22 leaves a 12-pixel right margin, matching the 12-pixel
        // top offset.
        int x = f_96543_ - 34, y = 12, w = 22, h = 22;
        m_142416_(new PillButton(x, y, w, h, "✕", COLOR_BTN, COLOR_BTN_HOVER, COLOR_TEXT_DIM,
                b -> { playClick(); m_7379_(); }));
    }

    private void addTabButtons() {
        int tabH = 26;
        int gap = 8;
        // measure total width so tabs are centered
        int[] widths = new int[TAB_ORDER.length];
        int totalW = 0;
        for (int i = 0; i < TAB_ORDER.length; i++) {
            Category cat = TAB_ORDER[i];
            // Both loops must build exactly the same text so the widths measured here fit the
            // labels drawn later. For example, the HARD tab reads "Hard maps  7" and DM reads
            // "Deathmatch  2 (soon)".
            String text = cat.label() + "  " + countInCategory(cat) +
                    (cat.enabled ? "" : " (" + tr("скоро", "soon") + ")");
            // Each tab is its text width plus 26 pixels of padding.
            int w = f_96547_.m_92895_(text) + 26;
            widths[i] = w; totalW += w;
        }
        totalW += gap * (TAB_ORDER.length - 1);
        // totalW already includes the three 8-pixel gaps between four tabs; subtracting it from
        // f_96543_ and halving centers the row.
        int x = (f_96543_ - totalW) / 2;
        int y = 48;
        for (int i = 0; i < TAB_ORDER.length; i++) {
            Category c = TAB_ORDER[i];
            int w = widths[i];
            String text = c.label() + "  " + countInCategory(c) +
                    (c.enabled ? "" : " (" + tr("скоро", "soon") + ")");
            boolean active = (c == activeTab);
            m_142416_(new TabButton(x, y, w, tabH, text, c, active,
                    b -> {
                        // Disabled categories and the already active tab do nothing. Otherwise
                        // activeTab changes and every widget is rebuilt, so the grid shows the new
                        // category.
                        if (c.enabled && activeTab != c) { playClick(); activeTab = c; rebuild(); }
                    }));
            x += w + gap;
        }
    }

    private void addMapButtons() {
        List<MapEntry> maps = mapsInCategory(activeTab);
        for (int i = 0; i < maps.size(); i++) {
            MapEntry map = maps.get(i);
            // Index i still counts locked maps, so the remaining cards keep the same positions
            // that renderCardDecorations uses.
            if (map.locked()) continue; // locked maps have no buttons (SOON placeholder)

            int[] pos = cardPosition(i, maps.size());
            int cardX = pos[0], cardY = pos[1];
            int btnY = cardY + CARD_H - PAD - BTN_H;
            int innerX = cardX + PAD;
            int innerW = CARD_W - PAD * 2;

            if (map.hasTeams()) {
                int gap = 4;
                // innerW is 144, so smallW = (144 - 8) / 3 = 45; three 45-pixel buttons plus two
                // 4-pixel gaps take 143 pixels.
                int smallW = (innerW - gap * 2) / 3; // three equal columns
                m_142416_(new PillButton(innerX, btnY, smallW, BTN_H, "CT", COLOR_BTN, COLOR_BTN_HOVER, COLOR_TEXT,
                        b -> joinTeam(map, "ct")));
                m_142416_(new PillButton(innerX + smallW + gap, btnY, smallW, BTN_H, tr("СТАРТ", "GO"), COLOR_GO,
                        COLOR_GO_HOVER, 0xFF072B12, b -> startMatch(map)));
                m_142416_(new PillButton(innerX + 2 * (smallW + gap), btnY, smallW, BTN_H, "T", COLOR_BTN, COLOR_BTN_HOVER, COLOR_TEXT,
                        b -> joinTeam(map, "t")));
            } else {
                int gap = 6;
                // (144 - 6) / 2 = 69 pixels per button.
                int halfW = (innerW - gap) / 2;
                m_142416_(new PillButton(innerX, btnY, halfW, BTN_H, tr("ВОЙТИ", "JOIN"), COLOR_BTN, COLOR_BTN_HOVER, COLOR_TEXT,
                        b -> joinNoTeam(map)));
                m_142416_(new PillButton(innerX + halfW + gap, btnY, halfW, BTN_H, tr("СТАРТ", "GO"), COLOR_GO, COLOR_GO_HOVER, 0xFF072B12,
                        b -> startMatch(map)));
            }
        }
    }

    /**
     * Keeps MAPS order, so an index here means the same map in addMapButtons and
     * renderCardDecorations.
     */
    private List<MapEntry> mapsInCategory(Category c) {
        List<MapEntry> out = new ArrayList<>();
        for (MapEntry m : MAPS) if (m.category() == c) out.add(m);
        return out;
    }

    /** Returns absolute card position (top-left) for index+total visible cards. */
    private int[] cardPosition(int index, int total) {
        // Cards fill rows of COLS from left to right. Each row is centered on its own item count,
        // so a short last row is centered rather than left-aligned. Example: 7 cards, f_96543_
        // 854, f_96544_ 480, index 5 gives row 1 and col 1. Then rows is 2, gridH 316, availableH
        // 360 and startY 112. itemsInRow is 3, rowW 512 and rowStartX 171, which gives x 347 and y
        // 278.
        int row = index / COLS;
        int col = index % COLS;
        int rows = (int) Math.ceil(total / (double) COLS);
        int gridH = rows * CARD_H + (rows - 1) * GRID_GAP;
        int availableH = f_96544_ - CONTENT_TOP - BOTTOM_MARGIN;
        // Math.max keeps a grid taller than the available space from starting above CONTENT_TOP;
        // such a grid extends past the bottom margin instead.
        int startY = CONTENT_TOP + Math.max(0, (availableH - gridH) / 2);
        int itemsInRow = Math.min(COLS, total - row * COLS);
        int rowW = itemsInRow * CARD_W + (itemsInRow - 1) * GRID_GAP;
        int rowStartX = (f_96543_ - rowW) / 2;
        int x = rowStartX + col * (CARD_W + GRID_GAP);
        int y = startY + row * (CARD_H + GRID_GAP);
        return new int[] { x, y };
    }

    // ---- Rendering ----
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        // Base vertical gradient
        g.m_280024_(0, 0, f_96543_, f_96544_, COLOR_BG_TOP, COLOR_BG_BOTTOM);

        // Drawing goes back to front: gradient, title, card backgrounds and badges, watermark,
        // then the superclass call, so buttons are drawn over the cards.
        renderTitle(g);
        renderCardDecorations(g);
        renderWatermark(g);

        super.m_88315_(g, mouseX, mouseY, partialTicks); // buttons
    }

    private void renderTitle(GuiGraphics g) {
        String title = tr("Выбор карты", "Select a map");
        // Translating to the title anchor before scaling by 1.6 makes the text scale around that
        // point, so it stays centered at f_96543_ / 2. Push and pop limit the transform to this
        // text.
        g.m_280168_().m_85836_();
        g.m_280168_().m_85837_(f_96543_ / 2.0, 16, 0);
        g.m_280168_().m_85841_(1.6f, 1.6f, 1f);
        g.m_280137_(f_96547_, title, 0, 0, COLOR_TEXT);
        g.m_280168_().m_85849_();
    }

    private void renderCardDecorations(GuiGraphics g) {
        // Walks the same list and positions as addMapButtons, locked maps included, so each card
        // backdrop lies under its own buttons.
        List<MapEntry> maps = mapsInCategory(activeTab);
        for (int i = 0; i < maps.size(); i++) {
            MapEntry map = maps.get(i);
            int[] pos = cardPosition(i, maps.size());
            int x = pos[0], y = pos[1];

            // card background with thin border
            g.m_280509_(x, y, x + CARD_W, y + CARD_H, COLOR_CARD);
            g.m_280509_(x, y, x + CARD_W, y + 1, COLOR_CARD_BORDER); // top
            g.m_280509_(x, y, x + 1, y + CARD_H, COLOR_CARD_BORDER); // left
            g.m_280509_(x + CARD_W - 1, y, x + CARD_W, y + CARD_H, COLOR_CARD_BORDER); // right

            // category accent line on top (2px)
            g.m_280509_(x + 6, y, x + CARD_W - 6, y + 2, map.locked() ? COLOR_TEXT_DIM : map.category().color);

            int imgX = x + PAD, imgY = y + PAD, imgW = CARD_W - PAD * 2;
            // A locked card gets a translucent black overlay inside the border and below the
            // accent line, a scaled SOON in the image area and a dimmed label. A SOON bar sits at
            // the button row's y, since addMapButtons adds no buttons for it.
            if (map.locked()) {
                // locked: dark placeholder + SOON
                g.m_280509_(x + 1, y + 2, x + CARD_W - 1, y + CARD_H - 1, 0xB0000000);
                g.m_280509_(imgX, imgY, imgX + imgW, imgY + IMG_H, 0xFF0A0A0D);
                String soonBig = tr("СКОРО", "SOON");
                g.m_280168_().m_85836_();
                g.m_280168_().m_85837_(imgX + imgW / 2.0, imgY + IMG_H / 2.0 - 5, 0);
                g.m_280168_().m_85841_(1.4f, 1.4f, 1f);
                g.m_280137_(f_96547_, soonBig, 0, 0, COLOR_TEXT_DIM);
                g.m_280168_().m_85849_();
                g.m_280137_(f_96547_, map.label(), x + CARD_W / 2, imgY + IMG_H + 8, COLOR_TEXT_DIM);
                // bottom SOON bar
                String soon = tr("СКОРО", "SOON");
                int btnY = y + CARD_H - PAD - BTN_H;
                fillRounded(g, x + PAD, btnY, CARD_W - PAD * 2, BTN_H, 0xFF20202C, 3);
                g.m_280137_(f_96547_, soon, x + CARD_W / 2, btnY + 7, COLOR_TEXT_DIM);
            } else {
                // image: try to load the real map thumbnail resource
                ResourceLocation tex = new ResourceLocation("fpsmmenu", "textures/gui/maps/" + map.id().toLowerCase(Locale.ROOT) + ".png");
                // The thumbnail path comes from the lowercase id, e.g. textures/gui/maps/dust2.png
                // in the fpsmmenu namespace. hasTexture runs on every frame for every unlocked
                // card.
                if (hasTexture(tex)) {
                    // A 1920x1080 source size is passed, and it is drawn into the 144 x 81 image
                    // area.
                    g.m_280411_(tex, imgX, imgY, imgW, IMG_H, 0.0F, 0.0F, 1920, 1080, 1920, 1080);
                } else {
                    // fallback: category-tinted placeholder with map name initial
                    g.m_280509_(imgX, imgY, imgX + imgW, imgY + IMG_H, withAlpha(map.category().color, 0x55));
                    // The placeholder uses the category color at alpha 0x55 and the label's first
                    // letter, so "Dust II" gives "D". This needs a non-empty label, which every
                    // MAPS entry has.
                    String initial = map.label().substring(0, 1).toUpperCase(Locale.ROOT);
                    g.m_280168_().m_85836_();
                    g.m_280168_().m_85837_(imgX + imgW / 2.0, imgY + IMG_H / 2.0 - 8, 0);
                    g.m_280168_().m_85841_(2f, 2f, 1f);
                    g.m_280137_(f_96547_, initial, 0, 0, 0x99FFFFFF);
                    g.m_280168_().m_85849_();
                }

                // badges: NEW top-left, XL top-right
                if (map.isNew()) {
                    String badge = tr("НОВОЕ", "NEW");
                    // Badge width is text width plus 10, giving 5 pixels of padding on each side
                    // of text drawn at bx + 5.
                    int bw = f_96547_.m_92895_(badge) + 10;
                    int bx = imgX + 6, by = imgY + 6;
                    g.m_280509_(bx, by, bx + bw, by + 12, COLOR_NEW_BADGE);
                    g.m_280056_(f_96547_, badge, bx + 5, by + 2, 0xFFFFFFFF, false);
                }
                if (map.isLarge()) {
                    String badge = "XL";
                    int bw = f_96547_.m_92895_(badge) + 10;
                    // The XL badge sits 6 pixels inside the image's right edge, mirroring the NEW
                    // badge's 6-pixel left inset.
                    int bx = imgX + imgW - bw - 6, by = imgY + 6;
                    g.m_280509_(bx, by, bx + bw, by + 12, COLOR_XL_BADGE);
                    g.m_280056_(f_96547_, badge, bx + 5, by + 2, 0xFFFFFFFF, false);
                }

                // label INSIDE the card, below the image
                int labelY = imgY + IMG_H + 8;
                g.m_280137_(f_96547_, map.label(), x + CARD_W / 2, labelY, COLOR_TEXT);
            }
        }
    }

    private void renderWatermark(GuiGraphics g) {
        String text = "Enjoy <3";
        int w = f_96547_.m_92895_(text);
        // Drawn 10 pixels from the right edge and 16 from the bottom; alpha 0x55 keeps it faint.
        g.m_280056_(f_96547_, text, f_96543_ - w - 10, f_96544_ - 16, 0x552F80FF, false);
    }

    // ---- Widgets ----

    /** Solid PillButton with corners approximated by two overlapping inset rectangles. */
    private static class PillButton extends Button {
        /**
         * Colors are fixed when the button is built; this subclass changes only how the button is
         * drawn.
         */
        private final int baseColor, hoverColor, textColor;

        PillButton(int x, int y, int w, int h, String text, int baseColor, int hover, int textColor, OnPress onPress) {
            super(x, y, w, h, Component.m_237113_(text), onPress, Button.f_252438_);
            this.baseColor = baseColor;
            this.hoverColor = hover;
            this.textColor = textColor;
        }

        @Override
        public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // f_93622_ being true picks hoverColor over baseColor.
            int color = this.f_93622_ ? hoverColor : baseColor;
            fillRounded(g, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), color, 3);
            // Text is centered on the button's middle x; (height - 8) / 2 gives a vertical offset
            // of 7 for the 22-pixel buttons.
            g.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                    this.m_252754_() + this.m_5711_() / 2,
                    this.m_252907_() + (this.m_93694_() - 8) / 2, textColor);
        }
    }

    private static class TabButton extends Button {
        private final Category category;
        private final boolean selected;

        TabButton(int x, int y, int w, int h, String text, Category category, boolean selected, OnPress onPress) {
            super(x, y, w, h, Component.m_237113_(text), onPress, Button.f_252438_);
            this.category = category;
            this.selected = selected;
            // f_93623_ takes category.enabled, so the DM tab gets false here in addition to being
            // drawn dimmed.
            this.f_93623_ = category.enabled;
        }

        @Override
        public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Disabled tabs skip hover and selection styling and draw their text at alpha 0x77.
            if (!category.enabled) {
                fillRounded(g, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), COLOR_TAB_BG, 4);
                g.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                        this.m_252754_() + this.m_5711_() / 2,
                        this.m_252907_() + (this.m_93694_() - 8) / 2, 0x77EDEDF2);
                return;
            }

            // The selected tab fills with its category color. Other tabs switch between the
            // background and hover colors and get a faint category underline instead.
            int bg = selected ? category.color : (this.f_93622_ ? COLOR_TAB_HOVER : COLOR_TAB_BG);
            fillRounded(g, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), bg, 4);
            // underline accent under non-selected tabs
            if (!selected) {
                g.m_280509_(this.m_252754_() + 4, this.m_252907_() + this.m_93694_() - 2, this.m_252754_() + this.m_5711_() - 4,
                        this.m_252907_() + this.m_93694_() - 1, withAlpha(category.color, 0x60));
            }
            // Dark text sits on the bright selected fill; light text is used everywhere else.
            int textColor = selected ? 0xFF0A0A0A : COLOR_TEXT;
            g.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(),
                    this.m_252754_() + this.m_5711_() / 2,
                    this.m_252907_() + (this.m_93694_() - 8) / 2, textColor);
        }
    }

    /**
     * Approximate rounded rectangle using two overlapping rectangles inset by the radius.
     */
    private static void fillRounded(GuiGraphics g, int x, int y, int w, int h, int color, int r) {
        // Zero or negative sizes draw nothing.
        if (w <= 0 || h <= 0) return;
        // r is capped at half the smaller side. A 22 x 22 pill with r 3 draws a 16 x 22 and a 22 x
        // 16 rectangle, leaving 3 x 3 corner notches; a shape 4 pixels tall gets r 2.
        r = Math.min(r, Math.min(w, h) / 2);
        g.m_280509_(x + r, y, x + w - r, y + h, color);
        g.m_280509_(x, y + r, x + w, y + h - r, color);
    }

    private static int withAlpha(int rgb, int alpha) {
        // Replaces only the top byte: withAlpha(0xFFFF4D4D, 0x55) gives 0x55FF4D4D.
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }

    /**
     * Locked maps are counted too, so MEDIUM shows 4 even though one of its maps has no buttons.
     */
    private static int countInCategory(Category c) {
        int n = 0;
        for (MapEntry m : MAPS) if (m.category() == c) n++;
        return n;
    }

    private static boolean hasTexture(ResourceLocation loc) {
        try {
            // Any exception from the lookup counts as a missing texture, so the card falls back to
            // the placeholder instead of failing.
            return Minecraft.m_91087_().m_91098_().m_213713_(loc).isPresent();
        } catch (Exception e) {
            return false;
        }
    }

    private void playClick() {
        Minecraft mc = Minecraft.m_91087_();
        // Without f_91074_ no sound plays, but the caller's action still goes ahead.
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5496_(SoundEvents.f_12490_.m_203334_(), 1.0f, 1.0f);
        }
    }

    private void sendCommand(String command) {
        Minecraft mc = Minecraft.m_91087_();
        // Commands are dropped while f_91074_ is null.
        if (mc.f_91074_ == null) return;
        NetworkHandler.sendToServer(command);
    }

    private void joinTeam(MapEntry map, String team) {
        playClick();
        // joinTeam for dust2 and "ct" sends "fpsm map modify cs dust2 team teams ct players @p
        // join". It then calls sendTeleportToMatchEnd with "cs" and "dust2" and passes null to
        // m_91152_.
        String command = String.format("fpsm map modify %s %s team teams %s players @p join",
                map.gameType(), map.id(), team);
        sendCommand(command);
        NetworkHandler.sendTeleportToMatchEnd(map.gameType(), map.id());
        Minecraft.m_91087_().m_91152_(null);
    }

    private void joinNoTeam(MapEntry map) {
        playClick();
        // For awpice this builds "fpsm map modify csdm awpice team join @p"; the remaining steps
        // are the same as in joinTeam.
        String command = String.format("fpsm map modify %s %s team join @p",
                map.gameType(), map.id());
        sendCommand(command);
        NetworkHandler.sendTeleportToMatchEnd(map.gameType(), map.id());
        Minecraft.m_91087_().m_91152_(null);
    }

    private void startMatch(MapEntry map) {
        playClick();
        // For inferno this sends "fpsm map modify cs inferno debug start"; unlike the join
        // actions, no teleport request follows.
        String command = String.format("fpsm map modify %s %s debug start",
                map.gameType(), map.id());
        sendCommand(command);
        Minecraft.m_91087_().m_91152_(null);
    }
}
