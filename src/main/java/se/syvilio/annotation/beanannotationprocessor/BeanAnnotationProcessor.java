/*
 * Generates, for each type carrying Bean or CobolRecordBean, a source file in the same package
 * named after the type plus "Bean". For Bean, each listed property becomes a private field with a
 * getter and a setter. For CobolRecordBean, each property becomes a getter and setter over a
 * fixed-width slice of one StringBuilder record, with offsets taken from running totals per group.
 * Both paths build the class body as text, use accessors for the method pair and hand the body to
 * write.
 */
package se.syvilio.annotation.beanannotationprocessor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.MirroredTypesException;
import se.syvilio.annotation.beanannotationprocessor.annotations.Bean;
import se.syvilio.annotation.cobolrecordbeanannotationprocessor.annotations.CobolRecordBean;

/** Writes NameBean beside each type Name that carries Bean or CobolRecordBean. */
@SupportedAnnotationTypes("se.syvilio.annotation.*")
public class BeanAnnotationProcessor extends AbstractProcessor {

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        for (Element type : round.getElementsAnnotatedWith(Bean.class)) {
            var body = new StringBuilder();
            for (var property : type.getAnnotation(Bean.class).value()) {
                String name = property.name();
                // Passing a method reference lets typeNames catch the MirroredTypesException that
                // reading a Class-valued member throws during processing. For example, generics =
                // String.class yields "java.lang.String", so javaType becomes
                // "java.util.List<java.lang.String>".
                String generics = typeNames(property::generics);
                String javaType = typeNames(property::type) + (generics.isEmpty() ? "" : "<" + generics + ">");
                // A required property wraps the setter argument in requireNonNull. A non-empty
                // init becomes the field initializer.
                body.append("private " + javaType + " " + name + (property.init().isEmpty() ? "" : " = ")
                    + property.init() + ";\n" + accessors(name, javaType, property.description(), name, "this." + name
                    + " = " + (property.required() ? "java.util.Objects.requireNonNull(value)" : "value")));
            }
            write(type, body);
        }
        for (Element type : round.getElementsAnnotatedWith(CobolRecordBean.class)) {
            var body = new StringBuilder();
            // Maps each group to the next free offset. The "" group holds the top level, and its
            // final value is the record length.
            var next = new HashMap<>(Map.of("", 0));
            for (var property : type.getAnnotation(CobolRecordBean.class).value()) {
                int size = property.size();
                // put returns the old offset, which becomes this property's start. A group that is
                // neither "" nor an earlier property name has no entry, and unboxing null then
                // throws.
                int start = next.put(property.group(), next.get(property.group()) + size);
                // Lets later properties grouped under this name start at this offset. In the test,
                // name starts at 8, so first gets 8–12 and last gets 12–16.
                next.put(property.name(), start);
                String bounds = start + ", " + (start + size);
                String field = "record.substring(" + bounds + ")";
                String format = "java.time.format.DateTimeFormatter.ofPattern(\"" + property.dateFormat() + "\")";
                boolean date = !property.dateFormat().isEmpty();
                // The setter pads or cuts the value to exactly size characters with %-n.ns, so the
                // record length never changes. Dates are formatted with the same pattern before
                // padding.
                body.append(accessors(property.name(), date ? "java.time.LocalDate" : "String", property.description(),
                    date ? "java.time.LocalDate.parse(" + field + ", " + format + ")" : field + ".stripTrailing()",
                    "record.replace(" + bounds + ", String.format(\"%-" + size + "." + size
                    + "s\", value" + (date ? ".format(" + format + ")" : "") + "))"));
            }
            // next.get("") is the total top-level width, and the no-arg constructor fills that
            // many spaces.
            write(type, body.append(String.format("private final StringBuilder record;%npublic %1$sBean(String record) {"
                + " this.record = new StringBuilder(record); }%npublic %1$sBean() { this(\" \".repeat(%2$s)); }%n"
                + "public String toString() { return record.toString(); }%n", type.getSimpleName(), next.get(""))));
        }
        // Returning true claims the annotations, so no later processor receives them.
        return true;
    }

    private static String typeNames(Runnable read) {
        try {
            read.run();
            return "";
        } catch (MirroredTypesException e) {
            // Mirrors print as qualified names, and several are joined with ", " for a generics
            // list.
            return String.join(", ", e.getTypeMirrors().stream().map(Object::toString).toList());
        }
    }

    private static String accessors(String name, String type, String description, String get, String set) {
        // Capitalizes only the first character, so an empty name throws.
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return String.format("/** %s */%npublic %s get%s() { return %s; }%npublic void set%s(%s value) { %s; }%n",
            description, type, suffix, get, suffix, type, set);
    }

    private void write(Element type, StringBuilder body) {
        String pkg = processingEnv.getElementUtils().getPackageOf(type).getQualifiedName().toString();
        String name = type.getSimpleName() + "Bean";
        // Passing type as the originating element ties the new file to its source.
        try (var out = processingEnv.getFiler().createSourceFile(pkg.isEmpty() ? name : pkg + "." + name, type).openWriter()) {
            out.write((pkg.isEmpty() ? "" : "package " + pkg + ";\n") + "public class " + name + " {\n" + body + "}\n");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
