package com.mivitia.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.util.Xml;

import com.mivitia.models.canvasobject.Color;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the SVG text of one editor item into CanvasLayers, one per drawn shape, in document
 * order, scaled by the density passed to parse. The fill colour of a shape says what it is for:
 * <ul>
 * <li>#FF0000: RED_COLORBASE (101), filled with the first colour the user picks;</li>
 * <li>#00FF00: 102, the second colour; #0000FF: 103, the third colour;</li>
 * <li>#FFFF00: 104, the item's mask (Layer.getMask), used for clipping and not drawn;</li>
 * <li>#00FFFF: 106, the path the team name is written along (a cyan stroke without fill works
 * too); the path itself is not drawn;</li>
 * <li>#000000: 107, shadow, drawn black at the shape's opacity;</li>
 * <li>any other colour: 108, drawn in that colour.</li>
 * </ul>
 * A gradient fill gives GRADIENT 200 (linear) or 201 (radial); when its first stop is red the
 * layer is RED_COLORBASE, and Layer paints the stops in the first user colour with their own
 * alpha. A shape without fill gets COLORBASE 0, so only its stroke is drawn. Strokes are drawn in
 * their own colour.
 * <p>
 * Read: svg (width, height, viewBox), g, path (every command), rect, circle, ellipse, line,
 * polyline, polygon, linearGradient, radialGradient, stop; transform, fill, stroke,
 * stroke-width, opacity, fill-opacity, stroke-opacity, fill-rule, display and visibility, given
 * as attributes, in a style attribute or by class rules in a style element. Anything inside defs,
 * clipPath, mask, symbol, pattern or marker is not drawn. Text, images and use are skipped.
 * <p>
 * The results are static: each parse replaces the layers, and the getters give those of the last
 * parse. Width and height keep their old values if the text has no svg element.
 */
public class SVGParser {

	public static final int RED_COLORBASE = 101;
	private static final int GREEN_COLORBASE = 102;
	private static final int BLUE_COLORBASE = 103;
	private static final int MASK_COLORBASE = 104;
	private static final int TEXT_COLORBASE = 106;
	private static final int SHADOW_COLORBASE = 107;
	private static final int OWN_COLORBASE = 108;
	private static final int NO_FILL_COLORBASE = 0;

	private static final int LINEAR_GRADIENT = 200;
	private static final int RADIAL_GRADIENT = 201;

	private static final String TAG = "SVGParser";

	private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d*\\.\\d+|\\d+\\.?)(?:[eE][-+]?\\d+)?");
	private static final Pattern TRANSFORM = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)");
	private static final Pattern CSS_RULE = Pattern.compile("([^{}]+)\\{([^{}]*)\\}");

	private static List<CanvasLayer> sCanvasLayers = new ArrayList<CanvasLayer>();
	private static int sWidth;
	private static int sHeight;

	/**
	 * Errors are logged; the layers read before the error are kept.
	 */
	public static void parse(String svg, float density) {
		List<CanvasLayer> layers = new ArrayList<CanvasLayer>();
		sCanvasLayers = layers;
		if (svg == null) {
			return;
		}
		Document document = new Document(density);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(svg.replace("\uFEFF", "").trim()));
			document.read(parser);
		} catch (Exception e) {
			Log.e(TAG, "Could not parse the SVG: " + e.getMessage());
		}
		document.buildLayers(layers);
		if (document.hasSize) {
			sWidth = Math.round(document.width * density);
			sHeight = Math.round(document.height * density);
		}
	}

	public static List<CanvasLayer> getCanvasLayers() {
		return sCanvasLayers;
	}

	public static int getWidth() {
		return sWidth;
	}

	public static int getHeight() {
		return sHeight;
	}

	// ===== DOCUMENT ===== //

	/**
	 * Style inherited from the enclosing elements.
	 */
	private static class State {
		Matrix matrix = new Matrix();
		String fill = "#000000";
		String stroke = "none";
		float strokeWidth = 1f;
		/**
		 * Product of the opacity of this element and its ancestors.
		 */
		float opacity = 1f;
		float fillOpacity = 1f;
		float strokeOpacity = 1f;
		boolean evenOdd = false;
		boolean hidden = false;

		State copy() {
			State s = new State();
			s.matrix = new Matrix(matrix);
			s.fill = fill;
			s.stroke = stroke;
			s.strokeWidth = strokeWidth;
			s.opacity = opacity;
			s.fillOpacity = fillOpacity;
			s.strokeOpacity = strokeOpacity;
			s.evenOdd = evenOdd;
			s.hidden = hidden;
			return s;
		}
	}

	/**
	 * A drawn shape, already moved to screen coordinates; it becomes a CanvasLayer once all
	 * gradients are known.
	 */
	private static class Shape {
		final Path path;
		final State state;

		Shape(Path path, State state) {
			this.path = path;
			this.state = state;
		}
	}

	private static class Stop {
		final float offset;
		final int rgb;
		final float opacity;

		Stop(float offset, int rgb, float opacity) {
			this.offset = offset;
			this.rgb = rgb;
			this.opacity = opacity;
		}
	}

	/**
	 * Coordinates are kept as written and resolved when a shape uses the gradient, because
	 * bounding-box units depend on the shape.
	 */
	private static class Gradient {
		boolean radial;
		boolean userSpace;
		Map<String, String> attributes = new HashMap<String, String>();
		Matrix transform = new Matrix();
		Shader.TileMode tile = Shader.TileMode.CLAMP;
		String href;
		List<Stop> stops = new ArrayList<Stop>();
	}

	private static class PaintValue {
		static final int NONE = 0;
		static final int COLOR = 1;
		static final int URL = 2;
		int kind = NONE;
		int rgb;
		String id;
	}

	private static class Document {
		final float density;
		boolean hasSize = false;
		float width;
		float height;
		float viewportWidth = 1f;
		float viewportHeight = 1f;
		final List<State> stack = new ArrayList<State>();
		final List<Shape> shapes = new ArrayList<Shape>();
		final Map<String, Gradient> gradients = new HashMap<String, Gradient>();
		final Map<String, Map<String, String>> classRules = new HashMap<String, Map<String, String>>();
		Gradient currentGradient;

		Document(float density) {
			this.density = density;
		}

		void read(XmlPullParser parser) throws Exception {
			State root = new State();
			root.matrix.setScale(density, density);
			stack.add(root);

			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG) {
					if ("style".equals(parser.getName())) {
						readStyleElement(parser);
					} else {
						startElement(parser);
					}
				} else if (event == XmlPullParser.END_TAG) {
					String name = parser.getName();
					if ("linearGradient".equals(name) || "radialGradient".equals(name)) {
						currentGradient = null;
					}
					if (stack.size() > 1) {
						stack.remove(stack.size() - 1);
					}
				}
				event = parser.next();
			}
		}

		/**
		 * Reads ".a, .b { fill: #fff; }" rules. Leaves the parser on the style end tag, which is
		 * not seen by read, so no state is pushed for it.
		 */
		void readStyleElement(XmlPullParser parser) throws Exception {
			StringBuilder css = new StringBuilder();
			int depth = parser.getDepth();
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.TEXT) {
					css.append(parser.getText());
				} else if (event == XmlPullParser.END_TAG && parser.getDepth() == depth) {
					break;
				}
			}
			Matcher rule = CSS_RULE.matcher(css.toString().replaceAll("(?s)/\\*.*?\\*/", ""));
			while (rule.find()) {
				Map<String, String> declarations = parseDeclarations(rule.group(2));
				for (String selector : rule.group(1).split(",")) {
					selector = selector.trim();
					if (selector.startsWith(".")) {
						Map<String, String> existing = classRules.get(selector.substring(1));
						if (existing == null) {
							classRules.put(selector.substring(1), new HashMap<String, String>(declarations));
						} else {
							existing.putAll(declarations);
						}
					}
				}
			}
		}

		void startElement(XmlPullParser parser) {
			String name = parser.getName();
			State state = stack.get(stack.size() - 1).copy();
			stack.add(state);

			Map<String, String> properties = getProperties(parser);
			String transform = parser.getAttributeValue(null, "transform");

			if ("svg".equals(name) && stack.size() == 2) {
				readSize(parser, state);
			}
			if (transform != null && !name.endsWith("Gradient")) {
				state.matrix.preConcat(parseTransform(transform));
			}
			applyProperties(state, properties);

			if ("defs".equals(name) || "clipPath".equals(name) || "mask".equals(name) || "symbol".equals(name)
					|| "pattern".equals(name) || "marker".equals(name)) {
				state.hidden = true;
			} else if ("linearGradient".equals(name) || "radialGradient".equals(name)) {
				currentGradient = readGradient(parser, "radialGradient".equals(name));
			} else if ("stop".equals(name)) {
				readStop(parser, properties);
			} else if (!state.hidden) {
				Path path = readShape(parser, name);
				if (path != null) {
					if (state.evenOdd) {
						path.setFillType(Path.FillType.EVEN_ODD);
					}
					path.transform(state.matrix);
					shapes.add(new Shape(path, state));
				}
			}
		}

		/**
		 * Presentation attributes, then class rules, then the style attribute, each overriding
		 * the one before.
		 */
		Map<String, String> getProperties(XmlPullParser parser) {
			Map<String, String> properties = new HashMap<String, String>();
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				properties.put(parser.getAttributeName(i), parser.getAttributeValue(i));
			}
			String classes = parser.getAttributeValue(null, "class");
			if (classes != null) {
				for (String c : classes.trim().split("\\s+")) {
					Map<String, String> rule = classRules.get(c);
					if (rule != null) {
						properties.putAll(rule);
					}
				}
			}
			String style = parser.getAttributeValue(null, "style");
			if (style != null) {
				properties.putAll(parseDeclarations(style));
			}
			return properties;
		}

		void applyProperties(State state, Map<String, String> properties) {
			String value;
			if ((value = properties.get("fill")) != null && !"inherit".equals(value)) {
				state.fill = value;
			}
			if ((value = properties.get("stroke")) != null && !"inherit".equals(value)) {
				state.stroke = value;
			}
			if ((value = properties.get("stroke-width")) != null) {
				state.strokeWidth = parseLength(value, state.strokeWidth, viewportWidth);
			}
			if ((value = properties.get("opacity")) != null) {
				state.opacity *= parseOpacity(value);
			}
			if ((value = properties.get("fill-opacity")) != null) {
				state.fillOpacity = parseOpacity(value);
			}
			if ((value = properties.get("stroke-opacity")) != null) {
				state.strokeOpacity = parseOpacity(value);
			}
			if ((value = properties.get("fill-rule")) != null) {
				state.evenOdd = "evenodd".equals(value.trim());
			}
			if ("none".equals(trimmed(properties.get("display"))) || "hidden".equals(trimmed(properties.get("visibility")))) {
				state.hidden = true;
			}
		}

		/**
		 * The viewBox is fitted to width and height by stretching; preserveAspectRatio is not
		 * read.
		 */
		void readSize(XmlPullParser parser, State state) {
			String viewBox = parser.getAttributeValue(null, "viewBox");
			float[] box = null;
			if (viewBox != null) {
				box = parseNumbers(viewBox);
				if (box.length < 4 || box[2] <= 0 || box[3] <= 0) {
					box = null;
				}
			}
			String w = parser.getAttributeValue(null, "width");
			String h = parser.getAttributeValue(null, "height");
			width = (w != null && !w.trim().endsWith("%")) ? parseLength(w, 0f, 0f) : (box != null ? box[2] : 0f);
			height = (h != null && !h.trim().endsWith("%")) ? parseLength(h, 0f, 0f) : (box != null ? box[3] : 0f);
			hasSize = true;
			if (box != null) {
				viewportWidth = box[2];
				viewportHeight = box[3];
				if (width > 0 && height > 0) {
					state.matrix.preScale(width / box[2], height / box[3]);
				}
				state.matrix.preTranslate(-box[0], -box[1]);
			} else {
				viewportWidth = width;
				viewportHeight = height;
			}
		}

		Gradient readGradient(XmlPullParser parser, boolean radial) {
			Gradient gradient = new Gradient();
			gradient.radial = radial;
			gradient.userSpace = "userSpaceOnUse".equals(parser.getAttributeValue(null, "gradientUnits"));
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				String name = parser.getAttributeName(i);
				if ("href".equals(name) || name.endsWith(":href")) {
					String href = parser.getAttributeValue(i).trim();
					gradient.href = href.startsWith("#") ? href.substring(1) : href;
				} else {
					gradient.attributes.put(name, parser.getAttributeValue(i));
				}
			}
			String transform = parser.getAttributeValue(null, "gradientTransform");
			if (transform != null) {
				gradient.transform = parseTransform(transform);
			}
			String spread = parser.getAttributeValue(null, "spreadMethod");
			if ("reflect".equals(spread)) {
				gradient.tile = Shader.TileMode.MIRROR;
			} else if ("repeat".equals(spread)) {
				gradient.tile = Shader.TileMode.REPEAT;
			}
			String id = parser.getAttributeValue(null, "id");
			if (id != null) {
				gradients.put(id, gradient);
			}
			return gradient;
		}

		/**
		 * Offsets are kept in order, as the shaders need them rising.
		 */
		void readStop(XmlPullParser parser, Map<String, String> properties) {
			if (currentGradient == null) {
				return;
			}
			String offsetText = properties.get("offset");
			float offset = 0f;
			if (offsetText != null) {
				offset = offsetText.trim().endsWith("%") ? parseLength(offsetText, 0f, 1f) : parseLength(offsetText, 0f, 0f);
			}
			offset = Math.max(0f, Math.min(1f, offset));
			if (!currentGradient.stops.isEmpty()) {
				offset = Math.max(offset, currentGradient.stops.get(currentGradient.stops.size() - 1).offset);
			}
			PaintValue color = parsePaint(properties.containsKey("stop-color") ? properties.get("stop-color") : "#000000");
			float opacity = properties.containsKey("stop-opacity") ? parseOpacity(properties.get("stop-opacity")) : 1f;
			currentGradient.stops.add(new Stop(offset, color.kind == PaintValue.COLOR ? color.rgb : 0, color.kind == PaintValue.COLOR ? opacity : 0f));
		}

		/**
		 * Returns the shape's outline in its own coordinates, or null for anything that is not a
		 * shape.
		 */
		Path readShape(XmlPullParser parser, String name) {
			Path path = new Path();
			if ("path".equals(name)) {
				String d = parser.getAttributeValue(null, "d");
				if (d == null) {
					return null;
				}
				new PathData(d, path).read();
			} else if ("rect".equals(name)) {
				float x = attribute(parser, "x", viewportWidth);
				float y = attribute(parser, "y", viewportHeight);
				float w = attribute(parser, "width", viewportWidth);
				float h = attribute(parser, "height", viewportHeight);
				if (w <= 0 || h <= 0) {
					return null;
				}
				String rxText = parser.getAttributeValue(null, "rx");
				String ryText = parser.getAttributeValue(null, "ry");
				float rx = parseLength(rxText != null ? rxText : ryText, 0f, viewportWidth);
				float ry = parseLength(ryText != null ? ryText : rxText, 0f, viewportHeight);
				RectF rect = new RectF(x, y, x + w, y + h);
				if (rx > 0 && ry > 0) {
					path.addRoundRect(rect, Math.min(rx, w / 2), Math.min(ry, h / 2), Path.Direction.CW);
				} else {
					path.addRect(rect, Path.Direction.CW);
				}
			} else if ("circle".equals(name)) {
				float r = attribute(parser, "r", viewportWidth);
				if (r <= 0) {
					return null;
				}
				path.addCircle(attribute(parser, "cx", viewportWidth), attribute(parser, "cy", viewportHeight), r, Path.Direction.CW);
			} else if ("ellipse".equals(name)) {
				float cx = attribute(parser, "cx", viewportWidth);
				float cy = attribute(parser, "cy", viewportHeight);
				float rx = attribute(parser, "rx", viewportWidth);
				float ry = attribute(parser, "ry", viewportHeight);
				if (rx <= 0 || ry <= 0) {
					return null;
				}
				path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
			} else if ("line".equals(name)) {
				path.moveTo(attribute(parser, "x1", viewportWidth), attribute(parser, "y1", viewportHeight));
				path.lineTo(attribute(parser, "x2", viewportWidth), attribute(parser, "y2", viewportHeight));
			} else if ("polyline".equals(name) || "polygon".equals(name)) {
				String pointsText = parser.getAttributeValue(null, "points");
				float[] points = parseNumbers(pointsText != null ? pointsText : "");
				if (points.length < 4) {
					return null;
				}
				path.moveTo(points[0], points[1]);
				for (int i = 2; i + 1 < points.length; i += 2) {
					path.lineTo(points[i], points[i + 1]);
				}
				if ("polygon".equals(name)) {
					path.close();
				}
			} else {
				return null;
			}
			return path;
		}

		float attribute(XmlPullParser parser, String name, float percentBase) {
			return parseLength(parser.getAttributeValue(null, name), 0f, percentBase);
		}

		// ===== LAYERS ===== //

		void buildLayers(List<CanvasLayer> layers) {
			for (Shape shape : shapes) {
				layers.add(buildLayer(shape));
			}
		}

		CanvasLayer buildLayer(Shape shape) {
			State state = shape.state;
			PaintValue fill = parsePaint(state.fill);
			PaintValue stroke = parsePaint(state.stroke);
			Gradient gradient = (fill.kind == PaintValue.URL) ? resolveGradient(fill.id) : null;

			int colorbase;
			Integer gradientType = null;
			GradientInfo gradientInfo = null;
			Color ownColor = null;
			boolean strokeDrawn = stroke.kind == PaintValue.COLOR && state.strokeWidth > 0;
			float alpha;

			if (gradient != null) {
				gradientType = gradient.radial ? RADIAL_GRADIENT : LINEAR_GRADIENT;
				colorbase = (colorbaseOf(gradient.stops.get(0).rgb) == RED_COLORBASE) ? RED_COLORBASE : OWN_COLORBASE;
				alpha = state.opacity * state.fillOpacity;
				gradientInfo = buildGradientInfo(fill.id, gradient, shape, alpha);
			} else if (fill.kind == PaintValue.COLOR) {
				colorbase = colorbaseOf(fill.rgb);
				alpha = state.opacity * state.fillOpacity;
				if (colorbase == OWN_COLORBASE) {
					ownColor = toColor(fill.rgb);
				}
			} else {
				colorbase = NO_FILL_COLORBASE;
				alpha = state.opacity * state.strokeOpacity;
				if (stroke.kind == PaintValue.COLOR && colorbaseOf(stroke.rgb) == TEXT_COLORBASE) {
					// A cyan guide line only places the team name.
					colorbase = TEXT_COLORBASE;
					strokeDrawn = false;
				}
			}

			int opacity = Math.max(0, Math.min(255, Math.round(alpha * 255)));
			float strokeWidth = strokeDrawn ? state.matrix.mapRadius(state.strokeWidth) : 0f;
			CanvasLayer layer = new CanvasLayer(colorbase, gradientType, opacity, shape.path, new Style(strokeWidth));
			if (ownColor != null) {
				layer.setColor(ownColor, OWN_COLORBASE);
			}
			if (strokeDrawn) {
				layer.setStrokeColor(toColor(stroke.rgb));
			}
			if (gradientInfo != null) {
				layer.setGradientInfo(gradientInfo);
			}
			return layer;
		}

		/**
		 * Returns null for an unknown id or a gradient without stops; stops may come from the
		 * gradient named by href.
		 */
		Gradient resolveGradient(String id) {
			Gradient gradient = gradients.get(id);
			if (gradient == null) {
				return null;
			}
			Gradient source = gradient;
			for (int depth = 0; source != null && source.stops.isEmpty() && source.href != null && depth < 10; depth++) {
				source = gradients.get(source.href);
			}
			if (source == null || source.stops.isEmpty()) {
				return null;
			}
			if (source != gradient) {
				gradient.stops = source.stops;
			}
			return gradient;
		}

		/**
		 * Each layer gets its own colour list, since Layer rewrites the colours of a red
		 * gradient in place. A single stop is doubled, as shaders need two colours.
		 */
		GradientInfo buildGradientInfo(String id, Gradient gradient, Shape shape, float alpha) {
			List<Integer> colors = new ArrayList<Integer>();
			List<Float> positions = new ArrayList<Float>();
			for (Stop stop : gradient.stops) {
				int a = Math.max(0, Math.min(255, Math.round(stop.opacity * alpha * 255)));
				colors.add(android.graphics.Color.argb(a, android.graphics.Color.red(stop.rgb), android.graphics.Color.green(stop.rgb), android.graphics.Color.blue(stop.rgb)));
				positions.add(stop.offset);
			}
			if (colors.size() == 1) {
				colors.add(colors.get(0));
				positions.set(0, 0f);
				positions.add(1f);
			}

			// Points in gradient space, moved by gradientTransform, then to the screen: through the
			// shape's matrix in user-space units, or onto the shape's bounds in bounding-box units.
			Matrix toScreen = new Matrix();
			float percentX = viewportWidth;
			float percentY = viewportHeight;
			if (gradient.userSpace) {
				toScreen.set(shape.state.matrix);
			} else {
				RectF bounds = new RectF();
				shape.path.computeBounds(bounds, true);
				toScreen.setRectToRect(new RectF(0, 0, 1, 1), bounds, Matrix.ScaleToFit.FILL);
				percentX = 1f;
				percentY = 1f;
			}
			toScreen.preConcat(gradient.transform);

			Map<String, String> at = gradient.attributes;
			if (gradient.radial) {
				float[] centre = { parseLength(at.get("cx"), 0.5f * percentX, percentX), parseLength(at.get("cy"), 0.5f * percentY, percentY) };
				float radius = parseLength(at.get("r"), 0.5f * percentX, percentX);
				toScreen.mapPoints(centre);
				radius = Math.max(toScreen.mapRadius(radius), 0.1f);
				return new GradientInfo(id, centre[0], centre[1], radius, colors, positions, gradient.tile, GradientInfo.RADIALGRADIENT);
			} else {
				float[] points = { parseLength(at.get("x1"), 0f, percentX), parseLength(at.get("y1"), 0f, percentY),
						parseLength(at.get("x2"), percentX, percentX), parseLength(at.get("y2"), 0f, percentY) };
				toScreen.mapPoints(points);
				return new GradientInfo(id, points[0], points[1], points[2], points[3], colors, positions, gradient.tile, GradientInfo.LINEARGRADIENT);
			}
		}
	}

	// ===== VALUES ===== //

	private static int colorbaseOf(int rgb) {
		switch (rgb & 0xFFFFFF) {
		case 0xFF0000:
			return RED_COLORBASE;
		case 0x00FF00:
			return GREEN_COLORBASE;
		case 0x0000FF:
			return BLUE_COLORBASE;
		case 0xFFFF00:
			return MASK_COLORBASE;
		case 0x00FFFF:
			return TEXT_COLORBASE;
		case 0x000000:
			return SHADOW_COLORBASE;
		default:
			return OWN_COLORBASE;
		}
	}

	private static Color toColor(int rgb) {
		return new Color(0, android.graphics.Color.red(rgb), android.graphics.Color.green(rgb), android.graphics.Color.blue(rgb), 0d);
	}

	/**
	 * Reads "none", "url(#id)", "#rgb", "#rrggbb", "rgb(r, g, b)" (numbers or percentages) and
	 * colour names. Anything unreadable counts as none.
	 */
	private static PaintValue parsePaint(String value) {
		PaintValue paint = new PaintValue();
		if (value == null) {
			return paint;
		}
		value = value.trim();
		try {
			if (value.startsWith("url(")) {
				int hash = value.indexOf('#');
				int end = value.indexOf(')');
				if (hash >= 0 && end > hash) {
					paint.kind = PaintValue.URL;
					paint.id = value.substring(hash + 1, end).trim();
				}
			} else if (value.startsWith("#")) {
				String hex = value.substring(1);
				if (hex.length() == 3) {
					hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
				}
				if (hex.length() == 6) {
					paint.rgb = Integer.parseInt(hex, 16);
					paint.kind = PaintValue.COLOR;
				}
			} else if (value.startsWith("rgb(")) {
				String[] parts = value.substring(4, value.indexOf(')')).split(",");
				if (parts.length == 3) {
					int rgb = 0;
					for (String part : parts) {
						part = part.trim();
						float channel = part.endsWith("%") ? Float.parseFloat(part.substring(0, part.length() - 1)) * 2.55f : Float.parseFloat(part);
						rgb = (rgb << 8) | Math.max(0, Math.min(255, Math.round(channel)));
					}
					paint.rgb = rgb;
					paint.kind = PaintValue.COLOR;
				}
			} else if ("green".equalsIgnoreCase(value)) {
				// SVG's green is darker than Android's.
				paint.rgb = 0x008000;
				paint.kind = PaintValue.COLOR;
			} else if ("currentColor".equals(value)) {
				paint.rgb = 0x000000;
				paint.kind = PaintValue.COLOR;
			} else if (value.length() > 0 && !"none".equals(value) && !"transparent".equals(value)) {
				paint.rgb = android.graphics.Color.parseColor(value) & 0xFFFFFF;
				paint.kind = PaintValue.COLOR;
			}
		} catch (RuntimeException e) {
			paint.kind = PaintValue.NONE;
		}
		return paint;
	}

	/**
	 * Reads a number with or without a unit ("12", "12px", "0.5em" reads as 0.5); a percentage
	 * is taken of percentBase. Missing or unreadable text gives fallback.
	 */
	private static float parseLength(String value, float fallback, float percentBase) {
		if (value == null) {
			return fallback;
		}
		Matcher matcher = NUMBER.matcher(value.trim());
		if (!matcher.lookingAt()) {
			return fallback;
		}
		float number = Float.parseFloat(matcher.group());
		if (value.trim().endsWith("%")) {
			number = number / 100f * percentBase;
		}
		return number;
	}

	private static float parseOpacity(String value) {
		return Math.max(0f, Math.min(1f, parseLength(value, 1f, 1f)));
	}

	private static String trimmed(String value) {
		return value == null ? null : value.trim();
	}

	private static float[] parseNumbers(String text) {
		List<Float> numbers = new ArrayList<Float>();
		Matcher matcher = NUMBER.matcher(text);
		while (matcher.find()) {
			numbers.add(Float.parseFloat(matcher.group()));
		}
		float[] result = new float[numbers.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = numbers.get(i);
		}
		return result;
	}

	private static Map<String, String> parseDeclarations(String text) {
		Map<String, String> declarations = new HashMap<String, String>();
		for (String declaration : text.split(";")) {
			int colon = declaration.indexOf(':');
			if (colon > 0) {
				declarations.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
			}
		}
		return declarations;
	}

	/**
	 * Transforms in a list apply right to left, as in SVG: "translate(10) scale(2)" scales
	 * first.
	 */
	private static Matrix parseTransform(String text) {
		Matrix result = new Matrix();
		Matcher matcher = TRANSFORM.matcher(text);
		while (matcher.find()) {
			float[] n = parseNumbers(matcher.group(2));
			Matrix m = new Matrix();
			String type = matcher.group(1);
			if ("matrix".equals(type) && n.length == 6) {
				m.setValues(new float[] { n[0], n[2], n[4], n[1], n[3], n[5], 0, 0, 1 });
			} else if ("translate".equals(type) && n.length >= 1) {
				m.setTranslate(n[0], n.length > 1 ? n[1] : 0f);
			} else if ("scale".equals(type) && n.length >= 1) {
				m.setScale(n[0], n.length > 1 ? n[1] : n[0]);
			} else if ("rotate".equals(type) && n.length >= 1) {
				if (n.length >= 3) {
					m.setRotate(n[0], n[1], n[2]);
				} else {
					m.setRotate(n[0]);
				}
			} else if ("skewX".equals(type) && n.length >= 1) {
				m.setSkew((float) Math.tan(Math.toRadians(n[0])), 0f);
			} else if ("skewY".equals(type) && n.length >= 1) {
				m.setSkew(0f, (float) Math.tan(Math.toRadians(n[0])));
			}
			result.preConcat(m);
		}
		return result;
	}

	// ===== PATH DATA ===== //

	/**
	 * Reads the d attribute of a path. Reading stops at the first error, keeping what was drawn
	 * so far, as SVG viewers do.
	 */
	private static class PathData {
		private final String d;
		private final Path path;
		private int index = 0;

		PathData(String d, Path path) {
			this.d = d;
			this.path = path;
		}

		void read() {
			float x = 0, y = 0;
			float startX = 0, startY = 0;
			// Last control point, for the mirrored control of S and T.
			float controlX = 0, controlY = 0;
			char command = 0;
			char previous = 0;
			try {
				while (true) {
					skipSeparators();
					if (index >= d.length()) {
						break;
					}
					char c = d.charAt(index);
					if (Character.isLetter(c) && c != 'e' && c != 'E') {
						command = c;
						index++;
					} else if (command == 0 || command == 'z' || command == 'Z') {
						break;
					}
					boolean relative = Character.isLowerCase(command);
					float dx = relative ? x : 0;
					float dy = relative ? y : 0;
					switch (Character.toUpperCase(command)) {
					case 'M':
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.moveTo(x, y);
						startX = x;
						startY = y;
						// Further pairs after a move are lines.
						command = relative ? 'l' : 'L';
						break;
					case 'L':
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.lineTo(x, y);
						break;
					case 'H':
						x = nextNumber() + dx;
						path.lineTo(x, y);
						break;
					case 'V':
						y = nextNumber() + dy;
						path.lineTo(x, y);
						break;
					case 'C': {
						float x1 = nextNumber() + dx, y1 = nextNumber() + dy;
						float x2 = nextNumber() + dx, y2 = nextNumber() + dy;
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.cubicTo(x1, y1, x2, y2, x, y);
						controlX = x2;
						controlY = y2;
						break;
					}
					case 'S': {
						boolean mirror = previous == 'C' || previous == 'S';
						float x1 = mirror ? 2 * x - controlX : x, y1 = mirror ? 2 * y - controlY : y;
						float x2 = nextNumber() + dx, y2 = nextNumber() + dy;
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.cubicTo(x1, y1, x2, y2, x, y);
						controlX = x2;
						controlY = y2;
						break;
					}
					case 'Q': {
						float x1 = nextNumber() + dx, y1 = nextNumber() + dy;
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.quadTo(x1, y1, x, y);
						controlX = x1;
						controlY = y1;
						break;
					}
					case 'T': {
						boolean mirror = previous == 'Q' || previous == 'T';
						float x1 = mirror ? 2 * x - controlX : x, y1 = mirror ? 2 * y - controlY : y;
						x = nextNumber() + dx;
						y = nextNumber() + dy;
						path.quadTo(x1, y1, x, y);
						controlX = x1;
						controlY = y1;
						break;
					}
					case 'A': {
						float rx = nextNumber(), ry = nextNumber(), rotation = nextNumber();
						boolean largeArc = nextFlag(), sweep = nextFlag();
						float endX = nextNumber() + dx, endY = nextNumber() + dy;
						arcTo(path, x, y, rx, ry, rotation, largeArc, sweep, endX, endY);
						x = endX;
						y = endY;
						break;
					}
					case 'Z':
						path.close();
						x = startX;
						y = startY;
						break;
					default:
						return;
					}
					previous = Character.toUpperCase(command);
				}
			} catch (RuntimeException e) {
				Log.w(TAG, "Bad path data at " + index);
			}
		}

		private void skipSeparators() {
			while (index < d.length() && (Character.isWhitespace(d.charAt(index)) || d.charAt(index) == ',')) {
				index++;
			}
		}

		private float nextNumber() {
			skipSeparators();
			Matcher matcher = NUMBER.matcher(d);
			matcher.region(index, d.length());
			if (!matcher.lookingAt()) {
				throw new IllegalArgumentException("number expected");
			}
			index = matcher.end();
			return Float.parseFloat(matcher.group());
		}

		/**
		 * Arc flags are one character and may touch the next number, as in "a5 5 0 015 5".
		 */
		private boolean nextFlag() {
			skipSeparators();
			char c = d.charAt(index++);
			if (c != '0' && c != '1') {
				throw new IllegalArgumentException("flag expected");
			}
			return c == '1';
		}
	}

	/**
	 * Draws an SVG elliptical arc as cubic curves of at most 90 degrees each, after SVG 1.1
	 * appendix F.6.
	 */
	private static void arcTo(Path path, float x0, float y0, float rx, float ry, float rotation, boolean largeArc, boolean sweep, float x, float y) {
		if (x0 == x && y0 == y) {
			return;
		}
		if (rx == 0 || ry == 0) {
			path.lineTo(x, y);
			return;
		}
		double radiusX = Math.abs(rx);
		double radiusY = Math.abs(ry);
		double phi = Math.toRadians(rotation % 360f);
		double cos = Math.cos(phi);
		double sin = Math.sin(phi);

		double halfDx = (x0 - x) / 2.0;
		double halfDy = (y0 - y) / 2.0;
		double x1p = cos * halfDx + sin * halfDy;
		double y1p = -sin * halfDx + cos * halfDy;

		// Radii too small to reach the end point are scaled up.
		double lambda = (x1p * x1p) / (radiusX * radiusX) + (y1p * y1p) / (radiusY * radiusY);
		if (lambda > 1) {
			radiusX *= Math.sqrt(lambda);
			radiusY *= Math.sqrt(lambda);
		}
		double rx2 = radiusX * radiusX;
		double ry2 = radiusY * radiusY;
		double numerator = rx2 * ry2 - rx2 * y1p * y1p - ry2 * x1p * x1p;
		double denominator = rx2 * y1p * y1p + ry2 * x1p * x1p;
		double coefficient = (denominator == 0) ? 0 : Math.sqrt(Math.max(0, numerator / denominator));
		if (largeArc == sweep) {
			coefficient = -coefficient;
		}
		double cxp = coefficient * radiusX * y1p / radiusY;
		double cyp = -coefficient * radiusY * x1p / radiusX;
		double centreX = cos * cxp - sin * cyp + (x0 + x) / 2.0;
		double centreY = sin * cxp + cos * cyp + (y0 + y) / 2.0;

		double ux = (x1p - cxp) / radiusX;
		double uy = (y1p - cyp) / radiusY;
		double vx = (-x1p - cxp) / radiusX;
		double vy = (-y1p - cyp) / radiusY;
		double startAngle = Math.atan2(uy, ux);
		double sweepAngle = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
		if (!sweep && sweepAngle > 0) {
			sweepAngle -= 2 * Math.PI;
		} else if (sweep && sweepAngle < 0) {
			sweepAngle += 2 * Math.PI;
		}

		int segments = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2) - 1e-7));
		double delta = sweepAngle / segments;
		double t = 4.0 / 3.0 * Math.tan(delta / 4);
		double angle = startAngle;
		for (int i = 0; i < segments; i++) {
			double cos1 = Math.cos(angle), sin1 = Math.sin(angle);
			double cos2 = Math.cos(angle + delta), sin2 = Math.sin(angle + delta);
			double[] c1 = { cos1 - t * sin1, sin1 + t * cos1 };
			double[] c2 = { cos2 + t * sin2, sin2 - t * cos2 };
			double[] end = { cos2, sin2 };
			double[][] points = { c1, c2, end };
			float[] mapped = new float[6];
			for (int p = 0; p < 3; p++) {
				double px = points[p][0] * radiusX;
				double py = points[p][1] * radiusY;
				mapped[p * 2] = (float) (centreX + cos * px - sin * py);
				mapped[p * 2 + 1] = (float) (centreY + sin * px + cos * py);
			}
			if (i == segments - 1) {
				mapped[4] = x;
				mapped[5] = y;
			}
			path.cubicTo(mapped[0], mapped[1], mapped[2], mapped[3], mapped[4], mapped[5]);
			angle += delta;
		}
	}
}
