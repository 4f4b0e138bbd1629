// Stand-in for ProtocolLib's WrappedChatComponent (stubs/): chat text as JSON {"text":...}.
package com.comphenix.protocol.wrappers;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class WrappedChatComponent {
	private String json;

	public static WrappedChatComponent fromText(String text) {
		WrappedChatComponent component = new WrappedChatComponent();
		component.json = "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
		return component;
	}
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
	/** The text the client shows; JSON is read as the YAML it also is. */
	public String getText() {
		return (String) new Yaml().<Map<String, Object>>load(json).get("text");
	}
}
