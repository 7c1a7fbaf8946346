/*
 * Reads R.java line by line and maps each resource, keyed as type/name, to an eight-digit hex id.
 * It then walks the R.txt entries and writes a public entry for each one, plus an item entry for
 * resources of type id. Both passes share the ids map, so R.java has to be parsed first. Styleable
 * entries are skipped on both sides. Every missing name is reported at once before exit status 1,
 * so no file is written in that case.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build step: writes a values/public.xml that makes aapt give every resource the id that R.java holds.
 * Args: R.java, the first aapt pass's R.txt, the public.xml to write.
 * Stops the build on a resource whose name R.java lacks, so R.java and the resources never drift.
 */
public class PublicIds {
	public static void main(String[] args) throws Exception {
		Map<String, String> ids = new HashMap<>();
		// Holds the most recent inner class name. For example, a field line app_name = 0x7f0b0001
		// that follows class string is stored under string/app_name.
		String type = null;
		Pattern cls = Pattern.compile("public static final class (\\w+)");
		Pattern field = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
		for (String line : Files.readAllLines(Paths.get(args[0]))) {
			Matcher m = cls.matcher(line);
			if (m.find()) {
				type = m.group(1);
				continue;
			}
			m = field.matcher(line);
			if (m.find() && !"styleable".equals(type)) {
				// Long.decode accepts hex or decimal, and the format pads to eight hex digits, so
				// 2131427329 and 0x7f0b0001 both become 0x7f0b0001.
				ids.put(type + "/" + m.group(1), String.format("0x%08x", Long.decode(m.group(2))));
			}
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		List<String> missing = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(args[1]))) {
			String[] p = line.trim().split("\\s+");
			// Keeps four-field lines such as int string app_name 0x7f0b0001. This drops int[]
			// arrays and styleable lines.
			if (p.length != 4 || !"int".equals(p[0]) || "styleable".equals(p[1])) {
				continue;
			}
			String id = ids.get(p[1] + "/" + p[2]);
			if (id == null) {
				missing.add(p[1] + "/" + p[2]);
				continue;
			}
			if ("id".equals(p[1])) {
				out.append("  <item type=\"id\" name=\"").append(p[2]).append("\"/>\n");
			}
			out.append("  <public type=\"").append(p[1]).append("\" name=\"").append(p[2])
					.append("\" id=\"").append(id).append("\"/>\n");
		}
		if (!missing.isEmpty()) {
			System.err.println("R.java lacks these resources (add each with an unused id): " + missing);
			System.exit(1);
		}
		Path target = Paths.get(args[2]);
		Files.createDirectories(target.getParent());
		Files.writeString(target, out.append("</resources>\n").toString());
	}
}
