// Stand-in for NeoForge's loader, and its Mixin service.
package net.neoforged.fml;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, java.lang.instrument.ClassFileTransformer {

    private record Key(String name) implements IPropertyKey {}

    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mod " + load(args).getClass().getAnnotation(Mod.class).value());
    }

    public static Object load(String... otherMods) throws Exception {
        Path metadata = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI());
        String toml = Files.readString(metadata), modId = toml.replaceAll("(?s).*modId=\"(.*?)\".*", "$1");
        ModList.LOADED.add(modId);
        ModList.LOADED.addAll(List.of(otherMods));

        // Finds the @Mod class without loading a class.
        String modClassName = null;
        for (Path file : Files.walk(metadata.getParent().getParent()).filter(f -> f.toString().endsWith(".class")).toList()) {
            ClassNode node = read(Files.newInputStream(file), 0);
            if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(Mod.class)))) modClassName = node.name;
        }

        org.spongepowered.asm.launch.MixinBootstrap.init();
        org.spongepowered.asm.mixin.Mixins.addConfiguration(toml.replaceAll("(?s).*config=\"(.*?)\".*", "$1"));
        ModLoader service = (ModLoader) MixinService.getService();
        service.transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        net.bytebuddy.agent.ByteBuddyAgent.install().addTransformer(service);

        Class<?> modClass = Class.forName(modClassName.replace('/', '.'));
        if (!modClass.getAnnotation(Mod.class).value().equals(modId)) throw new IllegalStateException(modClass + " is not " + modId);
        return modClass.getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) {
        // Mixins are applied only to classes from this class's own loader; returning null tells
        // the instrumentation API to leave other classes unchanged.
        return loader == getClass().getClassLoader() ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
    }

    /** Mixin applies a config only in this phase. */
    public Phase getInitialPhase() { return Phase.DEFAULT; }
    public String getName() { return "ModLoader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException { return read(getResourceAsStream(name.replace('.', '/') + ".class"), flags); }

    private static ClassNode read(InputStream in, int flags) throws IOException {
        ClassNode node = new ClassNode();
        try (in) { new ClassReader(in).accept(node, flags); }
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }

}
