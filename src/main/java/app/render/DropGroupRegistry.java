package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

@Getter
public class DropGroupRegistry implements Drawable {
    private final List<DropGroup> groups = new ArrayList<>();

    public DropGroupRegistry() {
        groups.addAll(Arrays.asList(
                new SecretTraderGroup(),
                new AirDropGroup(),
                new TalismanGroup(),
                new ScroogeGroup()
        ));
        groups.sort(Comparator.comparingInt((DropGroup g) -> -mc.fontRenderer.getStringWidth(g.getName())));
    }
}
