// Stand-in for Minecraft 1.20.1's client start, with Forge's mod loading: plays a player's input lines.
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.ixbevo.fpsmmenu.FpsmMenuMod;
import com.mojang.blaze3d.platform.Window;
import com.phasetranscrystal.fpsmatch.core.FPSMCore;
import com.phasetranscrystal.fpsmatch.core.data.SpawnPointData;
import com.phasetranscrystal.fpsmatch.core.map.BaseMap;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Unlike Minecraft's Main, which starts the game from command-line options, this class reads one
 * command per line and acts on the client directly.
 */
public class Main {
    private static final RegisterKeyMappingsEvent KEYS = loadMod();
    private final Window window = new Window();
    private final Minecraft minecraft = new Minecraft(window);
    private double mouseX, mouseY;

    public Main() { resize(1920, 1080); }

    // Forge constructs each mod once a game, then asks for its key mappings.
    private static RegisterKeyMappingsEvent loadMod() {
        new FpsmMenuMod();
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event;
    }

    public static void main(String[] args) throws IOException {
        Main host = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) host.run(line);
    }

    private void resize(int width, int height) {
        window.setSize(width, height);
        window.m_85378_(window.m_85385_(0, false));
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_6575_(minecraft, window.m_85445_(), window.m_85446_());
    }

    public void run(String line) throws IOException {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "lang" -> minecraft.f_91066_.f_92075_ = a[1];
            case "window" -> resize(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            case "fpsm" -> FPSMCore.getInstance().registerMap(a[1], new BaseMap(a[2], new SpawnPointData(
                    Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]))));
            case "key" -> {
                int key = Character.toUpperCase(a[1].charAt(0)); // GLFW's letter keys are their upper-case codes
                if (minecraft.f_91080_ == null) KEYS.mappings.stream().filter(m -> m.key == key).forEach(KeyMapping::click);
                // Each key line, whether or not it matches a mapping, runs one client tick with
                // START then END, where Minecraft ticks twenty times a second on its own.
                for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
            }
            case "click" -> {
                mouseX = Double.parseDouble(a[1]) * window.m_85445_() / window.m_85441_();
                mouseY = Double.parseDouble(a[2]) * window.m_85446_() / window.m_85442_();
                if (minecraft.f_91080_ != null) minecraft.f_91080_.m_6375_(mouseX, mouseY, 0);
            }
            case "shot" -> {
                BufferedImage image = new BufferedImage(window.m_85441_(), window.m_85442_(), BufferedImage.TYPE_INT_RGB);
                if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(new GuiGraphics(image, window.m_85449_()), (int) mouseX, (int) mouseY, 0);
                ImageIO.write(image, "png", new File(a[1]));
            }
        }
    }
}
